/*
 * ButterKnife entry point for DoctorCommunityActivity: bind hands the work to
 * DoctorCommunityActivity_ViewBinding, which fills the fields at once and clears them on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorCommunityActivity_ViewBinder implements ViewBinder<DoctorCommunityActivity> {
  @Override
  public Unbinder bind(Finder finder, DoctorCommunityActivity target, Object source) {
    return new DoctorCommunityActivity_ViewBinding<>(target, finder, source);
  }
}
