/*
 * Connects ButterKnife.bind to HisPrescriptionActivity: bind returns a new
 * HisPrescriptionActivity_ViewBinding, which looks up the activity's views in source and acts as
 * their Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisPrescriptionActivity_ViewBinder implements ViewBinder<HisPrescriptionActivity> {
    @Override
    public Unbinder bind(Finder finder, HisPrescriptionActivity target, Object source) {
        return new HisPrescriptionActivity_ViewBinding<>(target, finder, source);
    }
}
