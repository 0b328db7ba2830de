/*
 * Builds a UserWebActivity_ViewBinding, which resolves the activity's five views from source
 * immediately, and returns it for unbinding.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserWebActivity_ViewBinder implements ViewBinder<UserWebActivity> {
  @Override
  public Unbinder bind(Finder finder, UserWebActivity target, Object source) {
    return new UserWebActivity_ViewBinding<>(target, finder, source);
  }
}
