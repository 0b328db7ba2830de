/*
 * Hands ButterKnife the binding object for PayActivity2 by wrapping the target, finder and source
 * in a PayActivity2_ViewBinding.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class PayActivity2_ViewBinder implements ViewBinder<PayActivity2> {
  @Override
  public Unbinder bind(Finder finder, PayActivity2 target, Object source) {
    return new PayActivity2_ViewBinding<>(target, finder, source);
  }
}
