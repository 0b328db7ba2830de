/*
 * Butter Knife binder for HisMedicineActivity: bind returns a HisMedicineActivity_ViewBinding,
 * which fills its four view fields and clears them on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisMedicineActivity_ViewBinder implements ViewBinder<HisMedicineActivity> {
  @Override
  public Unbinder bind(Finder finder, HisMedicineActivity target, Object source) {
    return new HisMedicineActivity_ViewBinding<>(target, finder, source);
  }
}
