/*
 * Implements ButterKnife's ViewBinder for WenZhenDoctorDetailActivity by creating a
 * WenZhenDoctorDetailActivity_ViewBinding for the target and source and returning it as the
 * Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WenZhenDoctorDetailActivity_ViewBinder implements ViewBinder<WenZhenDoctorDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WenZhenDoctorDetailActivity target, Object source) {
    return new WenZhenDoctorDetailActivity_ViewBinding<>(target, finder, source);
  }
}
