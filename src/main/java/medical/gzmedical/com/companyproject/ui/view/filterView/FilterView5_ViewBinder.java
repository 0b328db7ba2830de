/*
 * Connects FilterView5 to ButterKnife: each bind call returns a new FilterView5_ViewBinding that
 * fills the target's fields from source.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterView5_ViewBinder implements ViewBinder<FilterView5> {
  @Override
  public Unbinder bind(Finder finder, FilterView5 target, Object source) {
    return new FilterView5_ViewBinding<>(target, finder, source);
  }
}
