/*
 * Connects ButterKnife's binder lookup to ZJYYActivity_ViewBinding. bind creates the binding,
 * which fills the activity's four view fields at once, and returns it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZJYYActivity_ViewBinder implements ViewBinder<ZJYYActivity> {
  @Override
  public Unbinder bind(Finder finder, ZJYYActivity target, Object source) {
    return new ZJYYActivity_ViewBinding<>(target, finder, source);
  }
}
