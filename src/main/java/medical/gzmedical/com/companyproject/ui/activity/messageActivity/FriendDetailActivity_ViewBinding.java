/*
 * Connects each @BindView field of FriendDetailActivity to the view with the matching id inside
 * the source passed in, and clears them again later. The constructor assigns all nineteen fields
 * at once. unbind sets them back to null and drops the target, so a binding can be released only
 * once.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class FriendDetailActivity_ViewBinding<T extends FriendDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup passes a description naming the field, which identifies it when the required view
   * is missing or has another type; the target is stored first so that unbind can reach it.
   */
  public FriendDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'mRight'", ImageView.class);
    target.mFriendPic = finder.findRequiredViewAsType(source, R.id.iv_FriendPic, "field 'mFriendPic'", ImageView.class);
    target.mFriendName = finder.findRequiredViewAsType(source, R.id.tv_friendName, "field 'mFriendName'", TextView.class);
    target.mBBCount = finder.findRequiredViewAsType(source, R.id.tv_bbCount, "field 'mBBCount'", TextView.class);
    target.mFriendNickName = finder.findRequiredViewAsType(source, R.id.tv_friendNickName, "field 'mFriendNickName'", TextView.class);
    target.mSetTagAndMarks = finder.findRequiredViewAsType(source, R.id.tv_setTagAndMarks, "field 'mSetTagAndMarks'", TextView.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.tv_addr, "field 'mAddress'", TextView.class);
    target.mMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'mMore'", TextView.class);
    target.mSendMessage = finder.findRequiredViewAsType(source, R.id.btn_sendMessage, "field 'mSendMessage'", Button.class);
    target.mAddToContact = finder.findRequiredViewAsType(source, R.id.btn_addToContact, "field 'mAddToContact'", Button.class);
    target.mVideoContact = finder.findRequiredViewAsType(source, R.id.btn_videoContact, "field 'mVideoContact'", Button.class);
    target.mLLBBCount = finder.findRequiredViewAsType(source, R.id.ll_bbCount, "field 'mLLBBCount'", LinearLayout.class);
    target.mLLNickName = finder.findRequiredViewAsType(source, R.id.ll_nickName, "field 'mLLNickName'", LinearLayout.class);
    target.mLLPhone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLLPhone'", LinearLayout.class);
    target.mPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mLLDescribe = finder.findRequiredViewAsType(source, R.id.ll_describe, "field 'mLLDescribe'", LinearLayout.class);
    target.mDescribe = finder.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribe'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRight = null;
    target.mFriendPic = null;
    target.mFriendName = null;
    target.mBBCount = null;
    target.mFriendNickName = null;
    target.mSetTagAndMarks = null;
    target.mAddress = null;
    target.mMore = null;
    target.mSendMessage = null;
    target.mAddToContact = null;
    target.mVideoContact = null;
    target.mLLBBCount = null;
    target.mLLNickName = null;
    target.mLLPhone = null;
    target.mPhone = null;
    target.mLLDescribe = null;
    target.mDescribe = null;

    this.target = null;
  }
}
