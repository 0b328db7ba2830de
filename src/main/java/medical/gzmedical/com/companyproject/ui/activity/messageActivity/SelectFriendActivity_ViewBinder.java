/*
 * Butter Knife binder for SelectFriendActivity. bind only creates a
 * SelectFriendActivity_ViewBinding, which does the view lookups in its constructor and is returned
 * so the caller can unbind later.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectFriendActivity_ViewBinder implements ViewBinder<medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectFriendActivity> {
  @Override
  public Unbinder bind(final Finder finder, final medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectFriendActivity target, Object source) {
    return new SelectFriendActivity_ViewBinding<>(target, finder, source);
  }
}
