/*
 * ButterKnife entry point for SeekForDoctorHolder: bind returns a SeekForDoctorHolder_ViewBinding
 * that fills the row's view fields at once and later clears them.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeekForDoctorHolder_ViewBinder implements ViewBinder<SeekForDoctorHolder> {
  @Override
  public Unbinder bind(Finder finder, SeekForDoctorHolder target, Object source) {
    return new SeekForDoctorHolder_ViewBinding<>(target, finder, source);
  }
}
