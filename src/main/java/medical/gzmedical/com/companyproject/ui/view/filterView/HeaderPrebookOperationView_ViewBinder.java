/*
 * Binds a HeaderPrebookOperationView by creating its HeaderPrebookOperationView_ViewBinding, which
 * resolves both views immediately, and returns that binding for unbinding later.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderPrebookOperationView_ViewBinder implements ViewBinder<HeaderPrebookOperationView> {
  @Override
  public Unbinder bind(final Finder finder, final HeaderPrebookOperationView target, Object source) {
    return new HeaderPrebookOperationView_ViewBinding<>(target, finder, source);
  }
}
