/*
 * Lets ButterKnife bind a FollowDoctorHolder by creating a FollowDoctorHolder_ViewBinding over the
 * given source view.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowDoctorHolder_ViewBinder implements ViewBinder<FollowDoctorHolder> {
  @Override
  public Unbinder bind(final Finder finder, final FollowDoctorHolder target, Object source) {
    return new FollowDoctorHolder_ViewBinding<>(target, finder, source);
  }
}
