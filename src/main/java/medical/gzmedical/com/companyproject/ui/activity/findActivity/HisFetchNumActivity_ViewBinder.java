/*
 * Butter Knife binder for HisFetchNumActivity: bind returns a HisFetchNumActivity_ViewBinding,
 * which fills its title and list fields and clears them on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisFetchNumActivity_ViewBinder implements ViewBinder<HisFetchNumActivity> {
  @Override
  public Unbinder bind(Finder finder, HisFetchNumActivity target, Object source) {
    return new HisFetchNumActivity_ViewBinding<>(target, finder, source);
  }
}
