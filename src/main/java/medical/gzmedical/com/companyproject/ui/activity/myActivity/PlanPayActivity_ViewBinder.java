/*
 * Butter Knife's entry point for PlanPayActivity: bind passes target, finder and source to
 * PlanPayActivity_ViewBinding, which performs the actual view lookups.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PlanPayActivity_ViewBinder implements ViewBinder<PlanPayActivity> {
  @Override
  public Unbinder bind(Finder finder, PlanPayActivity target, Object source) {
    return new PlanPayActivity_ViewBinding<>(target, finder, source);
  }
}
