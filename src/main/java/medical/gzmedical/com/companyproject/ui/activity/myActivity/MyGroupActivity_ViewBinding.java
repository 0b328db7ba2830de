/*
 * Finds the group screen's five views by id in the source and assigns them to MyGroupActivity's
 * fields. unbind sets those fields back to null and drops the target, after which a second unbind
 * throws IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class MyGroupActivity_ViewBinding<T extends MyGroupActivity> implements Unbinder {
  protected T target;

  public MyGroupActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup passes the field's name, so a failed lookup points at the activity field it was
    // meant to fill.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRightPic = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'mRightPic'", ImageView.class);
    target.mBarRoot = finder.findRequiredViewAsType(source, R.id.action_bar_root, "field 'mBarRoot'", RelativeLayout.class);
    target.mGroupList = finder.findRequiredViewAsType(source, R.id.xrv_groupList, "field 'mGroupList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check detects a repeated unbind, since this method clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRightPic = null;
    target.mBarRoot = null;
    target.mGroupList = null;

    // After this line the binding holds no reference to the activity.
    this.target = null;
  }
}
