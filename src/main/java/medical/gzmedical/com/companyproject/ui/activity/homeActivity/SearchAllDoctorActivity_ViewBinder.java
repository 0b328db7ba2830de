/*
 * Tells ButterKnife how to bind a SearchAllDoctorActivity: it hands the target and view source to
 * a new SearchAllDoctorActivity_ViewBinding.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAllDoctorActivity_ViewBinder implements ViewBinder<SearchAllDoctorActivity> {
  @Override public Unbinder bind(Finder finder, SearchAllDoctorActivity target, Object source) {
    return new SearchAllDoctorActivity_ViewBinding<>(target, finder, source);
  }
}
