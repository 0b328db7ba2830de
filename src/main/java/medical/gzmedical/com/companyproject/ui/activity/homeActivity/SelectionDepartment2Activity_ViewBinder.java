/*
 * Connects SelectionDepartment2Activity to ButterKnife's binder lookup. bind passes the activity,
 * the finder and the view source to a new SelectionDepartment2Activity_ViewBinding, which fills
 * the views and acts as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectionDepartment2Activity_ViewBinder implements ViewBinder<medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectionDepartment2Activity> {
    @Override
    public Unbinder bind(Finder finder, medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectionDepartment2Activity target, Object source) {
        return new medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectionDepartment2Activity_ViewBinding<>(target, finder, source);
    }
}
