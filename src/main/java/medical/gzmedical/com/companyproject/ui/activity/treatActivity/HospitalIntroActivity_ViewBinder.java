/*
 * Lets ButterKnife bind a HospitalIntroActivity by creating a HospitalIntroActivity_ViewBinding,
 * which does the view lookups in its constructor and is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HospitalIntroActivity_ViewBinder implements ViewBinder<HospitalIntroActivity> {
  @Override
  public Unbinder bind(Finder finder, HospitalIntroActivity target, Object source) {
    return new HospitalIntroActivity_ViewBinding<>(target, finder, source);
  }
}
