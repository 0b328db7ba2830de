/*
 * Binds a HeaderFilterView by constructing HeaderFilterView_ViewBinding, which looks up its view
 * at once, and returns that binding.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderFilterView_ViewBinder implements ViewBinder<HeaderFilterView> {
  @Override
  public Unbinder bind(final Finder finder, final HeaderFilterView target, Object source) {
    return new HeaderFilterView_ViewBinding<>(target, finder, source);
  }
}
