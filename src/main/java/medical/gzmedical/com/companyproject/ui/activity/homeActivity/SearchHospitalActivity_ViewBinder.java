/*
 * Passes ButterKnife's bind call for SearchHospitalActivity to SearchHospitalActivity_ViewBinding,
 * which does the field lookups; the returned Unbinder undoes them.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Auto-generated ViewBinder for {@link SearchHospitalActivity}.</p>
 */
public final class SearchHospitalActivity_ViewBinder
    implements ViewBinder<SearchHospitalActivity> {
  @Override
  public Unbinder bind(Finder finder, final SearchHospitalActivity target, Object source) {
    return new SearchHospitalActivity_ViewBinding<>(target, finder, source);
  }
}
