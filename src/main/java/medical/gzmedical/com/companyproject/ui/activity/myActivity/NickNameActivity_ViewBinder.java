/*
 * Lets ButterKnife bind NickNameActivity by creating a NickNameActivity_ViewBinding for the target
 * and the view source.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NickNameActivity_ViewBinder implements ViewBinder<NickNameActivity> {
  @Override
  public Unbinder bind(Finder finder, NickNameActivity target, Object source) {
    return new NickNameActivity_ViewBinding<>(target, finder, source);
  }
}
