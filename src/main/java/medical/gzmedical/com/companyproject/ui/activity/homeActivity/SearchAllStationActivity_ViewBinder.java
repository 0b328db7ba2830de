/*
 * Tells ButterKnife how to bind a SearchAllStationActivity: it hands the target and view source to
 * a new SearchAllStationActivity_ViewBinding.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAllStationActivity_ViewBinder implements ViewBinder<SearchAllStationActivity> {
  @Override public Unbinder bind(Finder finder, SearchAllStationActivity target, Object source) {
    return new SearchAllStationActivity_ViewBinding<>(target, finder, source);
  }
}
