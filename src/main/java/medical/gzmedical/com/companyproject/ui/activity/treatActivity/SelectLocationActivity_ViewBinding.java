/*
 * Fills the view fields of a SelectLocationActivity from its layout and clears them again on
 * unbind. The constructor looks up each view by id through the Finder, which requires the view to
 * exist and to have the stated type. unbind nulls those same nine fields and drops the target.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class SelectLocationActivity_ViewBinding<T extends SelectLocationActivity> implements Unbinder {
  protected T target;

  public SelectLocationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is what the Finder reports when the view is missing or has another
    // type.
    target.mLoction = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'mLoction'", TextView.class);
    target.mInputAddress = finder.findRequiredViewAsType(source, R.id.et_inputAddress, "field 'mInputAddress'", EditText.class);
    target.mCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    target.mLocationAddress = finder.findRequiredViewAsType(source, R.id.tv_locationAddress, "field 'mLocationAddress'", TextView.class);
    target.mReLocation = finder.findRequiredViewAsType(source, R.id.tv_reLocation, "field 'mReLocation'", TextView.class);
    target.mLocationList = finder.findRequiredViewAsType(source, R.id.xrv_locationList, "field 'mLocationList'", XRecyclerView.class);
    target.mNormalLayout = finder.findRequiredViewAsType(source, R.id.ll_normal, "field 'mNormalLayout'", LinearLayout.class);
    target.mTipLayout = finder.findRequiredViewAsType(source, R.id.ll_tip, "field 'mTipLayout'", LinearLayout.class);
    target.mTips = finder.findRequiredViewAsType(source, R.id.xrv_tip, "field 'mTips'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second unbind fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoction = null;
    target.mInputAddress = null;
    target.mCancel = null;
    target.mLocationAddress = null;
    target.mReLocation = null;
    target.mLocationList = null;
    target.mNormalLayout = null;
    target.mTipLayout = null;
    target.mTips = null;

    this.target = null;
  }
}
