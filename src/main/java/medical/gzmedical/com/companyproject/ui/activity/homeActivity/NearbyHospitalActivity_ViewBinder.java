/*
 * Hands the activity and its view source to NearbyHospitalActivity_ViewBinding and returns that
 * binding as the Unbinder that later clears the fields.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearbyHospitalActivity_ViewBinder implements ViewBinder<NearbyHospitalActivity> {
  @Override public Unbinder bind(Finder finder, NearbyHospitalActivity target, Object source) {
    return new NearbyHospitalActivity_ViewBinding<>(target, finder, source);
  }
}
