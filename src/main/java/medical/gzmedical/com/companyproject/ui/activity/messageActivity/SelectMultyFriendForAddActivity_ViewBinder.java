/*
 * Butter Knife binder for SelectMultyFriendForAddActivity. bind creates a
 * SelectMultyFriendForAddActivity_ViewBinding, whose constructor performs the lookups, and returns
 * it as the handle used to unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectMultyFriendForAddActivity_ViewBinder implements ViewBinder<medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectMultyFriendForAddActivity> {
  @Override
  public Unbinder bind(final Finder finder, final medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectMultyFriendForAddActivity target, Object source) {
    return new SelectMultyFriendForAddActivity_ViewBinding<>(target, finder, source);
  }
}
