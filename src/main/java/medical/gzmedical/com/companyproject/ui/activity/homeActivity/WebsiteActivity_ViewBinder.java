/*
 * Hands ButterKnife a WebsiteActivity_ViewBinding for the given target, which looks up and later
 * clears its views.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebsiteActivity_ViewBinder implements ViewBinder<WebsiteActivity> {

    @Override
    public Unbinder bind(Finder finder, WebsiteActivity target, Object source) {
        return new WebsiteActivity_ViewBinding<>(target, finder, source);
    }
}
