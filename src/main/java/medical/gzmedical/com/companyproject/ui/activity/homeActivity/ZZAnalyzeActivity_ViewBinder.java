/*
 * Connects ButterKnife's binder lookup to ZZAnalyzeActivity_ViewBinding. bind creates the binding,
 * which fills the activity's bound view fields at once, and returns it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZZAnalyzeActivity_ViewBinder implements ViewBinder<ZZAnalyzeActivity> {
  @Override
  public Unbinder bind(Finder finder, ZZAnalyzeActivity target, Object source) {
    return new ZZAnalyzeActivity_ViewBinding<>(target, finder, source);
  }
}
