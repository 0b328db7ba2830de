/*
 * Gives ButterKnife a factory for a DiseaseIntroduceActivity: it builds a
 * DiseaseIntroduceActivity_ViewBinding, which is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiseaseIntroduceActivity_ViewBinder implements ViewBinder<DiseaseIntroduceActivity> {
  @Override
  public Unbinder bind(Finder finder, DiseaseIntroduceActivity target, Object source) {
    return new DiseaseIntroduceActivity_ViewBinding<>(target, finder, source);
  }
}
