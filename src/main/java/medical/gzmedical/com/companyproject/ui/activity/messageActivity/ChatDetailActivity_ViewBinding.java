/*
 * Looks up fourteen views of the chat detail screen by resource id and stores them in the target
 * activity's fields, then sets those fields back to null in unbind. The constructor needs the
 * layout to be present in source already. Unbind may run only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.SwitchView;

public class ChatDetailActivity_ViewBinding<T extends ChatDetailActivity> implements Unbinder {
  /**
   * The target is kept so that unbind can clear its fields. Setting it to null at the end of
   * unbind marks the binding as released.
   */
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of another type makes the Finder fail. The
   * quoted field name becomes part of that error.
   */
  public ChatDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The back arrow is found under the id exist, the same id ContactListActivity uses for its own
    // back view.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mFriend = finder.findRequiredViewAsType(source, R.id.rl_friend, "field 'mFriend'", RelativeLayout.class);
    target.mAddToGroup = finder.findRequiredViewAsType(source, R.id.iv_addToGroup, "field 'mAddToGroup'", ImageView.class);
    target.mCheckChatHistory = finder.findRequiredViewAsType(source, R.id.ll_checkChatHistory, "field 'mCheckChatHistory'", LinearLayout.class);
    target.mMsgNoBother = finder.findRequiredViewAsType(source, R.id.ll_msgNoBother, "field 'mMsgNoBother'", LinearLayout.class);
    target.mChatOnTop = finder.findRequiredViewAsType(source, R.id.ll_chatOnTop, "field 'mChatOnTop'", LinearLayout.class);
    target.mChatFile = finder.findRequiredViewAsType(source, R.id.ll_chatFile, "field 'mChatFile'", LinearLayout.class);
    target.mClearChatHistory = finder.findRequiredViewAsType(source, R.id.ll_clearChatHistory, "field 'mClearChatHistory'", LinearLayout.class);
    target.mAddToBlackList = finder.findRequiredViewAsType(source, R.id.ll_addToBlackList, "field 'mAddToBlackList'", LinearLayout.class);
    target.mReport = finder.findRequiredViewAsType(source, R.id.ll_report, "field 'mReport'", LinearLayout.class);
    target.mMsgSwitch = finder.findRequiredViewAsType(source, R.id.sv_msgSwitch, "field 'mMsgSwitch'", SwitchView.class);
    target.mHeadPic = finder.findRequiredViewAsType(source, R.id.iv_headPic, "field 'mHeadPic'", ImageView.class);
    target.mNickName = finder.findRequiredViewAsType(source, R.id.tv_nickName, "field 'mNickName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null, because the first call cleared it at the
    // end, and so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mFriend = null;
    target.mAddToGroup = null;
    target.mCheckChatHistory = null;
    target.mMsgNoBother = null;
    target.mChatOnTop = null;
    target.mChatFile = null;
    target.mClearChatHistory = null;
    target.mAddToBlackList = null;
    target.mReport = null;
    target.mMsgSwitch = null;
    target.mHeadPic = null;
    target.mNickName = null;

    // Dropping the reference also stops this binding from keeping the activity alive.
    this.target = null;
  }
}
