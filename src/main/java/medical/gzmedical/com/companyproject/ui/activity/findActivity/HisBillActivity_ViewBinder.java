/*
 * Butter Knife binder for HisBillActivity: bind returns a HisBillActivity_ViewBinding, which fills
 * the activity's view fields now and clears them on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisBillActivity_ViewBinder implements ViewBinder<HisBillActivity> {
  @Override
  public Unbinder bind(Finder finder, HisBillActivity target, Object source) {
    return new HisBillActivity_ViewBinding<>(target, finder, source);
  }
}
