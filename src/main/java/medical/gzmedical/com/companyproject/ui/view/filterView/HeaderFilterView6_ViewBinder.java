/*
 * Binds a HeaderFilterView6 by constructing HeaderFilterView6_ViewBinding, which looks up its view
 * at once, and returns that binding.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderFilterView6_ViewBinder implements ViewBinder<HeaderFilterView6> {
  @Override
  public Unbinder bind(final Finder finder, final HeaderFilterView6 target, Object source) {
    return new HeaderFilterView6_ViewBinding<>(target, finder, source);
  }
}
