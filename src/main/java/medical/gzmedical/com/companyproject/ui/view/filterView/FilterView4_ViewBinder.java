/*
 * Gives ButterKnife a factory that wires a FilterView4 by creating a FilterView4_ViewBinding from
 * the supplied finder and source.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterView4_ViewBinder implements ViewBinder<FilterView4> {
  @Override
  public Unbinder bind(final Finder finder, final FilterView4 target, Object source) {
    return new FilterView4_ViewBinding<>(target, finder, source);
  }
}
