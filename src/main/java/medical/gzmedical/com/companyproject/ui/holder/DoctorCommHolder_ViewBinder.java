/*
 * Creates the DoctorCommHolder_ViewBinding that fills a holder's views from a source through the
 * given Finder.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorCommHolder_ViewBinder implements ViewBinder<DoctorCommHolder> {
  @Override public Unbinder bind(Finder finder, DoctorCommHolder target, Object source) {
    return new DoctorCommHolder_ViewBinding<>(target, finder, source);
  }
}
