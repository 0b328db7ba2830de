/*
 * Fills the three view fields of a QRCodeActivity from source, each as a required view of the
 * stated type, and clears them and the target in unbind, rejecting a second call.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  protected T target;

  public QRCodeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mQrCodePic = finder.findRequiredViewAsType(source, R.id.iv_qrcodePic, "field 'mQrCodePic'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mQrCodePic = null;

    this.target = null;
  }
}
