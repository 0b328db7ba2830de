/*
 * Lets ButterKnife bind MyPlanActivity by creating a MyPlanActivity_ViewBinding for the target and
 * the view source.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPlanActivity_ViewBinder implements ViewBinder<MyPlanActivity> {
  @Override
  public Unbinder bind(Finder finder, MyPlanActivity target, Object source) {
    return new MyPlanActivity_ViewBinding<>(target, finder, source);
  }
}
