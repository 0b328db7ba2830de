/*
 * Connects ButterKnife's binder lookup to YYZZFindDoctorActivity_ViewBinding. bind builds the
 * binding, which fills all of the activity's view fields immediately, and hands it back as the
 * Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YYZZFindDoctorActivity_ViewBinder implements ViewBinder<YYZZFindDoctorActivity> {
  @Override
  public Unbinder bind(Finder finder, YYZZFindDoctorActivity target, Object source) {
    return new YYZZFindDoctorActivity_ViewBinding<>(target, finder, source);
  }
}
