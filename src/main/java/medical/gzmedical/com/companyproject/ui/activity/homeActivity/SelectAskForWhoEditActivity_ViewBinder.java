/*
 * Lets ButterKnife bind SelectAskForWhoEditActivity by returning a new
 * SelectAskForWhoEditActivity_ViewBinding for the given target and source.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAskForWhoEditActivity_ViewBinder implements ViewBinder<SelectAskForWhoEditActivity> {
  @Override public Unbinder bind(Finder finder, SelectAskForWhoEditActivity target, Object source) {
    return new SelectAskForWhoEditActivity_ViewBinding<>(target, finder, source);
  }
}
