/*
 * Fills the four view fields of SelectFriendActivity from the activity_select_friend layout, and
 * unbind nulls them along with the target. Any second unbind throws, because the target is already
 * null.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class SelectFriendActivity_ViewBinding<T extends medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectFriendActivity> implements Unbinder {
  protected T target;

  public SelectFriendActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, naming the field
    // in its message.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRight = finder.findRequiredViewAsType(source, R.id.tv_rightText, "field 'mRight'", TextView.class);
    target.mFriendList = finder.findRequiredViewAsType(source, R.id.xrv_friendList, "field 'mFriendList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRight = null;
    target.mFriendList = null;

    this.target = null;
  }
}
