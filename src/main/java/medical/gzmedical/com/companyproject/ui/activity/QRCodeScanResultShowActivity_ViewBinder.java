/*
 * Creates a QRCodeScanResultShowActivity_ViewBinding for the target, which resolves its views from
 * source at once, and returns it so the caller can unbind later.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRCodeScanResultShowActivity_ViewBinder implements ViewBinder<QRCodeScanResultShowActivity> {
  @Override
  public Unbinder bind(Finder finder, QRCodeScanResultShowActivity target, Object source) {
    return new QRCodeScanResultShowActivity_ViewBinding<>(target, finder, source);
  }
}
