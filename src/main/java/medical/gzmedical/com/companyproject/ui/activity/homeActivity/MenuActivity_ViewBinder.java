package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** A {@link ViewBinder} to help you eliminate {@code findViewById} calls. */
public final class MenuActivity_ViewBinder implements ViewBinder<MenuActivity> {
  /**
   * Returns the binding for MenuActivity's ten views. Call unbind() on the result to release them.
   */
  @Override public Unbinder bind(Finder finder, MenuActivity target, Object source) {
    return new MenuActivity_ViewBinding<>(target, finder, source);
  }
}
