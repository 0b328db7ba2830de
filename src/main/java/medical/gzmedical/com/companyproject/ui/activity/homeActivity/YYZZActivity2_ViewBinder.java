/*
 * Connects ButterKnife's binder lookup to YYZZActivity2_ViewBinding. bind creates a new binding,
 * which fills the activity's view fields right away, and returns it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YYZZActivity2_ViewBinder implements ViewBinder<YYZZActivity2> {
  @Override
  public Unbinder bind(Finder finder, YYZZActivity2 target, Object source) {
    return new YYZZActivity2_ViewBinding<>(target, finder, source);
  }
}
