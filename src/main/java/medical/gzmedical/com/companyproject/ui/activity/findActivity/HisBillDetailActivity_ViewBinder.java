/*
 * Butter Knife binder for HisBillDetailActivity: bind returns a HisBillDetailActivity_ViewBinding,
 * which fills the activity's eighteen view fields and clears them on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisBillDetailActivity_ViewBinder implements ViewBinder<HisBillDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HisBillDetailActivity target, Object source) {
    return new HisBillDetailActivity_ViewBinding<>(target, finder, source);
  }
}
