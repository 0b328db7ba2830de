/*
 * Lets ButterKnife bind an AppointmentMsgActivity by creating the
 * AppointmentMsgActivity_ViewBinding that looks up its views.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppointmentMsgActivity_ViewBinder implements ViewBinder<AppointmentMsgActivity> {
    @Override
    public Unbinder bind(Finder finder, AppointmentMsgActivity target, Object source) {
        return new AppointmentMsgActivity_ViewBinding<>(target, finder, source);
    }
}
