/*
 * Passes view binding for PaySuccessfulActivity on to PaySuccessfulActivity_ViewBinding, whose
 * constructor does the lookups; the instance is returned for unbinding.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessfulActivity_ViewBinder implements ViewBinder<PaySuccessfulActivity> {
  @Override
  public Unbinder bind(Finder finder, PaySuccessfulActivity target, Object source) {
    return new PaySuccessfulActivity_ViewBinding<>(target, finder, source);
  }
}
