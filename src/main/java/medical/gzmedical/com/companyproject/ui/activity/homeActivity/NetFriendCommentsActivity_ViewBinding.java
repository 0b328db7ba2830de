/*
 * Looks up the activity's five views by id in the given source and stores them in its fields.
 * unbind clears those fields and the target, so calling unbind twice throws IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class NetFriendCommentsActivity_ViewBinding<T extends NetFriendCommentsActivity> implements Unbinder {
  protected T target;

  public NetFriendCommentsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here
    // instead of leaving a null field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mCommentsList = finder.findRequiredViewAsType(source, R.id.rv_commentsList, "field 'mCommentsList'", RecyclerView.class);
    target.mEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRefresh = null;
    target.mCommentsList = null;
    target.mEmpty = null;

    this.target = null;
  }
}
