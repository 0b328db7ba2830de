/*
 * Lets ButterKnife.bind attach RechargeMoneyActivity's views by creating a
 * RechargeMoneyActivity_ViewBinding, which does the lookups and later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeMoneyActivity_ViewBinder implements ViewBinder<RechargeMoneyActivity> {
  @Override
  public Unbinder bind(Finder finder, RechargeMoneyActivity target, Object source) {
    return new RechargeMoneyActivity_ViewBinding<>(target, finder, source);
  }
}
