/*
 * Links ButterKnife.bind to HisPrescriptionDetailActivity: bind returns a new
 * HisPrescriptionDetailActivity_ViewBinding, which fills the activity's view fields from source
 * and serves as their Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisPrescriptionDetailActivity_ViewBinder implements ViewBinder<HisPrescriptionDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HisPrescriptionDetailActivity target, Object source) {
    return new HisPrescriptionDetailActivity_ViewBinding<>(target, finder, source);
  }
}
