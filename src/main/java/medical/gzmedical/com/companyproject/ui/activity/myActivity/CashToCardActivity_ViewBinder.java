/*
 * Butter Knife binder for CashToCardActivity; each bind call creates a
 * CashToCardActivity_ViewBinding, which performs the lookups and serves as the returned Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashToCardActivity_ViewBinder implements ViewBinder<CashToCardActivity> {
  @Override public Unbinder bind(final Finder finder, final CashToCardActivity target,
      Object source) {
    return new CashToCardActivity_ViewBinding<>(target, finder, source);
  }
}
