/*
 * Binds the ten views of MenuActivity's menu layout into its fields by id, and clears them again
 * on unbind. The ids looked up here are the same ones MenuActivity.onClick switches on. A changed
 * id must be changed in both places, or the view's click will reach no case.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class MenuActivity_ViewBinding<T extends MenuActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  public MenuActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here is required, so a layout missing any of these ids, or holding the wrong
    // view type, cannot be bound.
    target.mTvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mYSZD = finder.findRequiredViewAsType(source, R.id.btn_yszd, "field 'mYSZD'", Button.class);
    target.mSeekForDoctor = finder.findRequiredViewAsType(source, R.id.btn_seekForDoctor, "field 'mSeekForDoctor'", Button.class);
    target.mOnline = finder.findRequiredViewAsType(source, R.id.iv_consultOnline, "field 'mOnline'", ImageView.class);
    target.mDianHua = finder.findRequiredViewAsType(source, R.id.iv_consultDianhua, "field 'mDianHua'", ImageView.class);
    target.mPrebook = finder.findRequiredViewAsType(source, R.id.iv_prebook, "field 'mPrebook'", ImageView.class);
    target.mHome = finder.findRequiredViewAsType(source, R.id.tv_home, "field 'mHome'", TextView.class);
    target.mKnownledge = finder.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'mKnownledge'", TextView.class);
    target.mDismiss = finder.findRequiredViewAsType(source, R.id.fl_dismiss, "field 'mDismiss'", FrameLayout.class);
    target.mDismiss2 = finder.findRequiredViewAsType(source, R.id.fl_dismiss2, "field 'mDismiss2'", FrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSearch = null;
    target.mYSZD = null;
    target.mSeekForDoctor = null;
    target.mOnline = null;
    target.mDianHua = null;
    target.mPrebook = null;
    target.mHome = null;
    target.mKnownledge = null;
    target.mDismiss = null;
    target.mDismiss2 = null;

    this.target = null;
  }
}
