/*
 * ButterKnife entry point for OnlineConsultHolder: bind returns the binding that fills the
 * holder's title and content views.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnlineConsultHolder_ViewBinder implements ViewBinder<OnlineConsultHolder> {
  @Override public Unbinder bind(Finder finder, OnlineConsultHolder target, Object source) {
    return new OnlineConsultHolder_ViewBinding<>(target, finder, source);
  }
}
