/*
 * Returns a new GuidePageActivity_ViewBinding built from the target, finder and source as the
 * Unbinder for a GuidePageActivity.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuidePageActivity_ViewBinder implements ViewBinder<GuidePageActivity> {
  @Override
  public Unbinder bind(Finder finder, GuidePageActivity target, Object source) {
    return new GuidePageActivity_ViewBinding<>(target, finder, source);
  }
}
