/*
 * Connects FilterView6 to ButterKnife: each bind call returns a new FilterView6_ViewBinding over
 * the given target and source.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterView6_ViewBinder implements ViewBinder<FilterView6> {
  @Override
  public Unbinder bind(Finder finder, FilterView6 target, Object source) {
    return new FilterView6_ViewBinding<>(target, finder, source);
  }
}
