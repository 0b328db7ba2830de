/*
 * Binds a FamousDoctorOrderActivity by building its FamousDoctorOrderActivity_ViewBinding, which
 * does every lookup, and returns it for later unbinding.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FamousDoctorOrderActivity_ViewBinder implements ViewBinder<FamousDoctorOrderActivity> {
  @Override
  public Unbinder bind(final Finder finder, final FamousDoctorOrderActivity target, Object source) {
    return new FamousDoctorOrderActivity_ViewBinding<>(target, finder, source);
  }
}
