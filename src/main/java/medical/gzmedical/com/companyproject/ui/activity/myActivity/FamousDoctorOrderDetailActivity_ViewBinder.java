/*
 * Gives ButterKnife the binder for the order detail screen; bind returns an Unbinder that has
 * already filled the activity's view fields from the source.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FamousDoctorOrderDetailActivity_ViewBinder implements ViewBinder<FamousDoctorOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, FamousDoctorOrderDetailActivity target, Object source) {
    return new FamousDoctorOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
