/*
 * Butter Knife's entry point for PlanDetailActivity: bind passes target, finder and source to
 * PlanDetailActivity_ViewBinding, which performs the actual view lookups.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PlanDetailActivity_ViewBinder implements ViewBinder<PlanDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PlanDetailActivity target, Object source) {
    return new PlanDetailActivity_ViewBinding<>(target, finder, source);
  }
}
