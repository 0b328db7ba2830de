/*
 * Implements ButterKnife's ViewBinder for WenZhenActivity by creating a
 * WenZhenActivity_ViewBinding for the given target and source and returning it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WenZhenActivity_ViewBinder implements ViewBinder<WenZhenActivity> {
  @Override
  public Unbinder bind(Finder finder, WenZhenActivity target, Object source) {
    return new WenZhenActivity_ViewBinding<>(target, finder, source);
  }
}
