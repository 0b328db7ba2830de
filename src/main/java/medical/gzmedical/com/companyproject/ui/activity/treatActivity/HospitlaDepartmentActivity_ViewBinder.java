/*
 * Creates the binding for HospitlaDepartmentActivity, which assigns its back button, title and
 * department list at once and clears them on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>The type Hospitla department activity view binder.</p>
 */
public final class HospitlaDepartmentActivity_ViewBinder implements ViewBinder<HospitlaDepartmentActivity> {
  @Override
  public Unbinder bind(Finder finder, HospitlaDepartmentActivity target, Object source) {
    return new HospitlaDepartmentActivity_ViewBinding<>(target, finder, source);
  }
}
