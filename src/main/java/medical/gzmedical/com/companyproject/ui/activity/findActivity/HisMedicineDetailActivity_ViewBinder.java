/*
 * Butter Knife binder for HisMedicineDetailActivity: bind returns a
 * HisMedicineDetailActivity_ViewBinding, which fills its three view fields and clears them on
 * unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisMedicineDetailActivity_ViewBinder implements ViewBinder<HisMedicineDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HisMedicineDetailActivity target, Object source) {
    return new HisMedicineDetailActivity_ViewBinding<>(target, finder, source);
  }
}
