/*
 * Creates a FriendDetailActivity_ViewBinding for the given target and source; that binding fills
 * the activity's view fields and is returned as its Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendDetailActivity_ViewBinder implements ViewBinder<FriendDetailActivity> {
  @Override public Unbinder bind(Finder finder, FriendDetailActivity target, Object source) {
    return new FriendDetailActivity_ViewBinding<>(target, finder, source);
  }
}
