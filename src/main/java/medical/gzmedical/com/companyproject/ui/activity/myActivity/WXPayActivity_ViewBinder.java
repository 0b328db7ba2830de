/*
 * Lets ButterKnife bind a WXPayActivity by creating a WXPayActivity_ViewBinding, which does the
 * lookups and serves as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WXPayActivity_ViewBinder implements ViewBinder<WXPayActivity> {
    @Override
    public Unbinder bind(Finder finder, WXPayActivity target, Object source) {
        return new WXPayActivity_ViewBinding<>(target, finder, source);
    }
}
