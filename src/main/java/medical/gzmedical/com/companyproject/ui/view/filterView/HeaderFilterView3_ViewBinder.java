/*
 * Binds a HeaderFilterView3 by constructing HeaderFilterView3_ViewBinding, which looks up its view
 * at once, and returns that binding.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderFilterView3_ViewBinder implements ViewBinder<HeaderFilterView3> {
  @Override
  public Unbinder bind(final Finder finder, final HeaderFilterView3 target, Object source) {
    return new HeaderFilterView3_ViewBinding<>(target, finder, source);
  }
}
