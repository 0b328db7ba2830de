/*
 * Builds a SelectLocationActivity_ViewBinding for the given activity, which looks up its views and
 * returns the Unbinder that later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectLocationActivity_ViewBinder implements ViewBinder<SelectLocationActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectLocationActivity target, Object source) {
    return new SelectLocationActivity_ViewBinding<>(target, finder, source);
  }
}
