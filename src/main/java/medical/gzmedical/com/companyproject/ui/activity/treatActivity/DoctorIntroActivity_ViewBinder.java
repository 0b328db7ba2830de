/*
 * bind creates a DoctorIntroActivity_ViewBinding, which fills the activity's view fields at once,
 * and returns it as the Unbinder that later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorIntroActivity_ViewBinder implements ViewBinder<DoctorIntroActivity> {
  @Override public Unbinder bind(Finder finder, DoctorIntroActivity target, Object source) {
    return new DoctorIntroActivity_ViewBinding<>(target, finder, source);
  }
}
