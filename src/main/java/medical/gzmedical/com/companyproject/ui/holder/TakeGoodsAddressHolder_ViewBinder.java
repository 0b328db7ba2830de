/*
 * ButterKnife entry point for TakeGoodsAddressHolder: bind returns a
 * TakeGoodsAddressHolder_ViewBinding for the target and source, which also serves as its Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakeGoodsAddressHolder_ViewBinder implements ViewBinder<TakeGoodsAddressHolder> {
  @Override
  public Unbinder bind(Finder finder, TakeGoodsAddressHolder target, Object source) {
    return new TakeGoodsAddressHolder_ViewBinding<>(target, finder, source);
  }
}
