/*
 * Factory ButterKnife calls to bind FindHospitalActivity: bind returns a new
 * FindHospitalActivity_ViewBinding built from the given finder and source view.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindHospitalActivity_ViewBinder implements ViewBinder<FindHospitalActivity> {
  @Override public Unbinder bind(Finder finder, FindHospitalActivity target, Object source) {
    return new FindHospitalActivity_ViewBinding<>(target, finder, source);
  }
}
