/*
 * Binds a NetFriendCommentsActivity by creating a NetFriendCommentsActivity_ViewBinding, which
 * looks up its views in the given source and returns an Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetFriendCommentsActivity_ViewBinder implements ViewBinder<NetFriendCommentsActivity> {
  @Override public Unbinder bind(final Finder finder, final NetFriendCommentsActivity target,
      Object source) {
    return new NetFriendCommentsActivity_ViewBinding<>(target, finder, source);
  }
}
