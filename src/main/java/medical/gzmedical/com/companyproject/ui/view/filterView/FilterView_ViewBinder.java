/*
 * Binds a FilterView by building a FilterView_ViewBinding, whose constructor performs every view
 * lookup, and returns it for unbinding later.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterView_ViewBinder implements ViewBinder<FilterView> {
  @Override
  public Unbinder bind(final Finder finder, final FilterView target, Object source) {
    return new FilterView_ViewBinding<>(target, finder, source);
  }
}
