/*
 * Builds a ToSelectDoctorActivity_ViewBinding for the given activity, which looks up its views and
 * returns the Unbinder that later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToSelectDoctorActivity_ViewBinder implements ViewBinder<ToSelectDoctorActivity> {
  @Override
  public Unbinder bind(Finder finder, ToSelectDoctorActivity target, Object source) {
    return new ToSelectDoctorActivity_ViewBinding<>(target, finder, source);
  }
}
