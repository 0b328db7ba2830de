/*
 * Entry point ButterKnife uses for HospitalRankingListActivity: bind creates a binding that fills
 * the activity's views and returns it for later unbinding.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HospitalRankingListActivity_ViewBinder implements ViewBinder<HospitalRankingListActivity> {
  @Override
  public Unbinder bind(Finder finder, HospitalRankingListActivity target, Object source) {
    return new HospitalRankingListActivity_ViewBinding<>(target, finder, source);
  }
}
