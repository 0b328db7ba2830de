/*
 * Binds a HeaderFilterView2 by constructing HeaderFilterView2_ViewBinding, which looks up its view
 * at once, and returns that binding.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderFilterView2_ViewBinder implements ViewBinder<HeaderFilterView2> {
  @Override
  public Unbinder bind(final Finder finder, final HeaderFilterView2 target, Object source) {
    return new HeaderFilterView2_ViewBinding<>(target, finder, source);
  }
}
