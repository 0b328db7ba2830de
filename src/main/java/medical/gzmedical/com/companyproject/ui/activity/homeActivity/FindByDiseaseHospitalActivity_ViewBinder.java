/*
 * Factory ButterKnife calls to bind FindByDiseaseHospitalActivity: bind returns a new
 * FindByDiseaseHospitalActivity_ViewBinding built from the given finder and source view.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindByDiseaseHospitalActivity_ViewBinder implements ViewBinder<FindByDiseaseHospitalActivity> {
  @Override public Unbinder bind(Finder finder, FindByDiseaseHospitalActivity target, Object source) {
    return new FindByDiseaseHospitalActivity_ViewBinding<>(target, finder, source);
  }
}
