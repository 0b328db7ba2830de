/*
 * Lets ButterKnife bind SelectAskForWhoActivity by returning a new
 * SelectAskForWhoActivity_ViewBinding for the target and view source it is given.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAskForWhoActivity_ViewBinder implements ViewBinder<SelectAskForWhoActivity> {
  @Override public Unbinder bind(Finder finder, SelectAskForWhoActivity target, Object source) {
    return new SelectAskForWhoActivity_ViewBinding<>(target, finder, source);
  }
}
