/*
 * Lets ButterKnife bind a TakeGoodsAddressActivity by creating a
 * TakeGoodsAddressActivity_ViewBinding, whose constructor does the view lookups; that binding is
 * also returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakeGoodsAddressActivity_ViewBinder implements ViewBinder<TakeGoodsAddressActivity>  {
    @Override
    public Unbinder bind(Finder finder, TakeGoodsAddressActivity target, Object source) {
        return new TakeGoodsAddressActivity_ViewBinding<>(target, finder, source);
    }
}
