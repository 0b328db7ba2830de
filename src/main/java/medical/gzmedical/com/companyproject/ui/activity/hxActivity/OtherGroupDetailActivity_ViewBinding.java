/*
 * Fills five view fields of an OtherGroupDetailActivity by id and clears them again on unbind.
 * Each lookup is required and typed, so a missing id or a view of the wrong class fails at bind
 * time, not later at the point of use.
 */
package medical.gzmedical.com.companyproject.ui.activity.hxActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;

public class OtherGroupDetailActivity_ViewBinding<T extends OtherGroupDetailActivity> implements Unbinder {
  protected T target;

  public OtherGroupDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mMemberList = finder.findRequiredViewAsType(source, R.id.mgv_memberList, "field 'mMemberList'", MyGridView.class);
    target.mTVMyNickName = finder.findRequiredViewAsType(source, R.id.tv_myNickName, "field 'mTVMyNickName'", TextView.class);
    target.mTVGroupName = finder.findRequiredViewAsType(source, R.id.tv_groupName, "field 'mTVGroupName'", TextView.class);
  }

  /**
   * Nulls each bound field and then drops the target reference. A second call finds target null
   * and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mMemberList = null;
    target.mTVMyNickName = null;
    target.mTVGroupName = null;

    this.target = null;
  }
}
