/*
 * Creates the ButterKnife HospitalIntroduceActivity_ViewBinding for an activity, passing on the
 * finder and source so the activity's @BindView fields get bound.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HospitalIntroduceActivity_ViewBinder implements ViewBinder<HospitalIntroduceActivity> {
  @Override
  public Unbinder bind(Finder finder, HospitalIntroduceActivity target, Object source) {
    return new HospitalIntroduceActivity_ViewBinding<>(target, finder, source);
  }
}
