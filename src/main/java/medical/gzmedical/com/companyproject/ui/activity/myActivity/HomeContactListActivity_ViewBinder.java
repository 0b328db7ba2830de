/*
 * Builds a HomeContactListActivity_ViewBinding for the target and view source and returns it as
 * the Unbinder that later clears those fields.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeContactListActivity_ViewBinder implements ViewBinder<HomeContactListActivity> {
  @Override public Unbinder bind(Finder finder, HomeContactListActivity target, Object source) {
    return new HomeContactListActivity_ViewBinding<>(target, finder, source);
  }
}
