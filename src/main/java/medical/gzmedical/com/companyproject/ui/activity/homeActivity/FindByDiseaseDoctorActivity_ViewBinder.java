/*
 * Hands the doctor-list activity to a new view binding, which fills its view fields at once and
 * returns the Unbinder that later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindByDiseaseDoctorActivity_ViewBinder
    implements ViewBinder<FindByDiseaseDoctorActivity> {
  @Override public Unbinder bind(Finder finder, FindByDiseaseDoctorActivity target, Object source) {
    return new FindByDiseaseDoctorActivity_ViewBinding<>(target, finder, source);
  }
}
