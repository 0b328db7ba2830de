/*
 * Implements ButterKnife's ViewBinder for DoctorIntroDetailActivity by building a
 * DoctorIntroDetailActivity_ViewBinding from the target, finder and source, and returning it as
 * the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorIntroDetailActivity_ViewBinder implements ViewBinder<DoctorIntroDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, DoctorIntroDetailActivity target, Object source) {
    return new DoctorIntroDetailActivity_ViewBinding<>(target, finder, source);
  }
}
