/*
 * Connects SelectCityActivity to ButterKnife's binder lookup. bind passes the activity, the finder
 * and the view source to a new SelectCityActivity_ViewBinding, which fills the activity's view
 * fields and is returned as its Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCityActivity_ViewBinder implements ViewBinder<medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectCityActivity> {
    @Override
    public Unbinder bind(Finder finder, medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectCityActivity target, Object source) {
        return new medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectCityActivity_ViewBinding<>(target, finder, source);
    }
}
