/*
 * Fills and clears the view fields of a MessageSettingActivity. The constructor resolves each id
 * from source through the finder as a required view of the given type and writes it into the
 * activity's fields. unbind nulls them and the target, and rejects a second call.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class MessageSettingActivity_ViewBinding<T extends MessageSettingActivity> implements Unbinder {
  protected T target;

  public MessageSettingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the named class; the quoted name
    // points to the field in that error.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mSetMarksAndDescriba = finder.findRequiredViewAsType(source, R.id.ll_setMarksAndDescribe, "field 'mSetMarksAndDescriba'", LinearLayout.class);
    target.mSendCard = finder.findRequiredViewAsType(source, R.id.ll_sendCard, "field 'mSendCard'", LinearLayout.class);
    target.mReport = finder.findRequiredViewAsType(source, R.id.ll_report, "field 'mReport'", LinearLayout.class);
    target.mAddToBlackList = finder.findRequiredViewAsType(source, R.id.ll_addToBlackList, "field 'mAddToBlackList'", LinearLayout.class);
    target.mDeleteFriend = finder.findRequiredViewAsType(source, R.id.btn_deleteFriend, "field 'mDeleteFriend'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mSetMarksAndDescriba = null;
    target.mSendCard = null;
    target.mReport = null;
    target.mAddToBlackList = null;
    target.mDeleteFriend = null;

    // Releasing the target lets the activity be collected and marks this binding as used up.
    this.target = null;
  }
}
