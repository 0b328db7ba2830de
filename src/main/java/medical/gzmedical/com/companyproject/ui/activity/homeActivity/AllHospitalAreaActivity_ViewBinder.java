/*
 * Creates the AllHospitalAreaActivity binding, which assigns its three views at once, and returns
 * it as the Unbinder that later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllHospitalAreaActivity_ViewBinder implements ViewBinder<AllHospitalAreaActivity> {
  @Override public Unbinder bind(Finder finder, AllHospitalAreaActivity target, Object source) {
    return new AllHospitalAreaActivity_ViewBinding<>(target, finder, source);
  }
}
