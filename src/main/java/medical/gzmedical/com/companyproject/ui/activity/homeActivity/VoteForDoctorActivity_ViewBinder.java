/*
 * Hands ButterKnife a VoteForDoctorActivity_ViewBinding for the target, which does the view
 * lookups and their later clearing.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoteForDoctorActivity_ViewBinder implements ViewBinder<VoteForDoctorActivity> {

    @Override
    public Unbinder bind(Finder finder, VoteForDoctorActivity target, Object source) {
        return new VoteForDoctorActivity_ViewBinding<>(target, finder, source);
    }
}
