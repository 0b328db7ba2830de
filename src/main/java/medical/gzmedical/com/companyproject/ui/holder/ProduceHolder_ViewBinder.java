/*
 * ButterKnife entry point for ProduceHolder: bind returns a binding that fills the product views
 * and can clear them.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProduceHolder_ViewBinder implements ViewBinder<ProduceHolder> {
  @Override public Unbinder bind(Finder finder, ProduceHolder target, Object source) {
    return new ProduceHolder_ViewBinding<>(target, finder, source);
  }
}
