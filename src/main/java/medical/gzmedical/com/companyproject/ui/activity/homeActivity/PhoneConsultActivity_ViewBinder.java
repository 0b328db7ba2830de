/*
 * Gives ButterKnife the binding object for PhoneConsultActivity by constructing a
 * PhoneConsultActivity_ViewBinding over the target and source.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class PhoneConsultActivity_ViewBinder implements ViewBinder<PhoneConsultActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneConsultActivity target, Object source) {
    return new PhoneConsultActivity_ViewBinding<>(target, finder, source);
  }
}
