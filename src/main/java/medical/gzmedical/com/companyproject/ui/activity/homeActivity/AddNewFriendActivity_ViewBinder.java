/*
 * Creates the AddNewFriendActivity binding, which assigns its two views at once, and returns it as
 * the Unbinder that later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddNewFriendActivity_ViewBinder implements ViewBinder<AddNewFriendActivity> {
  @Override public Unbinder bind(Finder finder, AddNewFriendActivity target, Object source) {
    return new AddNewFriendActivity_ViewBinding<>(target, finder, source);
  }
}
