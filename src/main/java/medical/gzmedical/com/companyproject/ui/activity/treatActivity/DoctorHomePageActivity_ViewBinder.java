/*
 * Binder entry point that ButterKnife looks up for DoctorHomePageActivity and that builds its view
 * binding.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorHomePageActivity_ViewBinder implements ViewBinder<DoctorHomePageActivity> {
  /**
   * Each bind call returns a new binding whose unbind releases that target's views.
   */
  @Override public Unbinder bind(Finder finder, DoctorHomePageActivity target, Object source) {
    return new DoctorHomePageActivity_ViewBinding<>(target, finder, source);
  }
}
