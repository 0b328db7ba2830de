/*
 * Creates the binding for HospitalsDoctorActivity; the returned object has already assigned all of
 * its views, and its unbind clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>The type Hospitals doctor activity view binder.</p>
 */
public final class HospitalsDoctorActivity_ViewBinder implements ViewBinder<HospitalsDoctorActivity> {
  @Override
  public Unbinder bind(Finder finder, HospitalsDoctorActivity target, Object source) {
    return new HospitalsDoctorActivity_ViewBinding<>(target, finder, source);
  }
}
