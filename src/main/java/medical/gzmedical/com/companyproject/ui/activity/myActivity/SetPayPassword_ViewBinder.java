/*
 * Gives ButterKnife a SetPayPassword_ViewBinding for the target and source view; that object does
 * the widget lookups and is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPayPassword_ViewBinder implements ViewBinder<SetPayPassword> {
  @Override public Unbinder bind(Finder finder, SetPayPassword target, Object source) {
    return new SetPayPassword_ViewBinding<>(target, finder, source);
  }
}
