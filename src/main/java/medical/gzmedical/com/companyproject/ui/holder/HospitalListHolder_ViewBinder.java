/*
 * Lets ButterKnife bind a HospitalListHolder by creating a HospitalListHolder_ViewBinding over the
 * given source view.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HospitalListHolder_ViewBinder implements ViewBinder<HospitalListHolder> {
  @Override
  public Unbinder bind(final Finder finder, final HospitalListHolder target, Object source) {
    return new HospitalListHolder_ViewBinding<>(target, finder, source);
  }
}
