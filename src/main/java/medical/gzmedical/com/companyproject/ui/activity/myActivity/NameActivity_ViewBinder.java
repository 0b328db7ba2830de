/*
 * Lets ButterKnife bind NameActivity by creating a NameActivity_ViewBinding for the target and the
 * view source.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NameActivity_ViewBinder implements ViewBinder<NameActivity> {
  @Override
  public Unbinder bind(Finder finder, NameActivity target, Object source) {
    return new NameActivity_ViewBinding<>(target, finder, source);
  }
}
