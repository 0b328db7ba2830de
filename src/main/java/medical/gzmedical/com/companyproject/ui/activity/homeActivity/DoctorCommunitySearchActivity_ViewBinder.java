/*
 * ButterKnife entry point for DoctorCommunitySearchActivity: bind returns a
 * DoctorCommunitySearchActivity_ViewBinding, which assigns the views on creation and releases them
 * on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorCommunitySearchActivity_ViewBinder
    implements ViewBinder<DoctorCommunitySearchActivity> {
  @Override
  public Unbinder bind(Finder finder, DoctorCommunitySearchActivity target, Object source) {
    return new DoctorCommunitySearchActivity_ViewBinding<>(target, finder, source);
  }
}
