/*
 * Lets ButterKnife bind a HospitalDetailActivity by creating a HospitalDetailActivity_ViewBinding,
 * which does all view lookups in its constructor and is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HospitalDetailActivity_ViewBinder implements ViewBinder<HospitalDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HospitalDetailActivity target, Object source) {
    return new HospitalDetailActivity_ViewBinding<>(target, finder, source);
  }
}
