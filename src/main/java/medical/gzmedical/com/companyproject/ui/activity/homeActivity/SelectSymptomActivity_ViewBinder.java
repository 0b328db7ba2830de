/*
 * Connects SelectSymptomActivity to ButterKnife's binder lookup. bind wraps the activity, the
 * finder and the source in a new SelectSymptomActivity_ViewBinding, which fills the views and is
 * returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectSymptomActivity_ViewBinder implements ViewBinder<medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectSymptomActivity> {
    @Override
    public Unbinder bind(Finder finder, medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectSymptomActivity target, Object source) {
        return new medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectSymptomActivity_ViewBinding<>(target, finder, source);
    }
}
