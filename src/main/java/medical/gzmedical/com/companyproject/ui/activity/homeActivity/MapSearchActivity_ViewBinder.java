/*
 * Creates a MapSearchActivity_ViewBinding for the activity and its source view, and returns it as
 * the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapSearchActivity_ViewBinder implements ViewBinder<MapSearchActivity> {
  @Override public Unbinder bind(Finder finder, final MapSearchActivity target, Object source) {
    return new MapSearchActivity_ViewBinding<>(target, finder, source);
  }
}
