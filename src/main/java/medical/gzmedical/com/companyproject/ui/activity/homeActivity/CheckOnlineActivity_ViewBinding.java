/*
 * Assigns CheckOnlineActivity's five view fields from source by resource id, and sets them back to
 * null on unbind. The activity's listeners depend on every one of these views being found.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

// Generated code from Butter Knife. Do not modify!
public class CheckOnlineActivity_ViewBinding<T extends CheckOnlineActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  protected T target;

  public CheckOnlineActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view's class does not match. The quoted
    // name identifies the field in that error. An error on any of the five stops the binding.
    target.mParent = finder.findRequiredViewAsType(source, R.id.rl_parent, "field 'mParent'", RelativeLayout.class);
    target.mClose = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'mClose'", ImageView.class);
    target.mCbCheck = finder.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    target.mLLCheck = finder.findRequiredViewAsType(source, R.id.ll_check, "field 'mLLCheck'", LinearLayout.class);
    target.mBtnCheck = finder.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mParent = null;
    target.mClose = null;
    target.mCbCheck = null;
    target.mLLCheck = null;
    target.mBtnCheck = null;

    // Clearing target last lets the fields above be nulled first through the local copy.
    this.target = null;
  }
}
