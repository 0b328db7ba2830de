package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** A {@link ViewBinder} to help you eliminate {@code findViewById} calls. */
public final class MapSearchResultActivity_ViewBinder implements ViewBinder<MapSearchResultActivity> {
  /**
   * Creates the binding that fills target's view fields from source. The returned Unbinder clears
   * them again.
   */
  @Override public Unbinder bind(Finder finder, MapSearchResultActivity target, Object source) {
    return new MapSearchResultActivity_ViewBinding<>(target, finder, source);
  }
}
