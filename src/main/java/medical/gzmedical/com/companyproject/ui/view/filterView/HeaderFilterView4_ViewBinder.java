/*
 * Binds a HeaderFilterView4 by constructing HeaderFilterView4_ViewBinding, which looks up its view
 * at once, and returns that binding.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderFilterView4_ViewBinder implements ViewBinder<HeaderFilterView4> {
  @Override
  public Unbinder bind(final Finder finder, final HeaderFilterView4 target, Object source) {
    return new HeaderFilterView4_ViewBinding<>(target, finder, source);
  }
}
