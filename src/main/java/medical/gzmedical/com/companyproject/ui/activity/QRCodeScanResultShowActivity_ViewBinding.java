/*
 * Links QRCodeScanResultShowActivity's back button, title and result fields to views found in
 * source, and clears them again. The constructor fills all three fields. unbind nulls them and
 * drops the target, so it can succeed only once.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class QRCodeScanResultShowActivity_ViewBinding<T extends QRCodeScanResultShowActivity> implements Unbinder {
  protected T target;

  public QRCodeScanResultShowActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view has another type.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mScanResult = finder.findRequiredViewAsType(source, R.id.tv_scanResult, "field 'mScanResult'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.mTitle = null;
    target.mScanResult = null;

    this.target = null;
  }
}
