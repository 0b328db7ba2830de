/*
 * Hands ButterKnife a new SeeForHospitalFragment_ViewBinding for each bind call on the fragment.
 */
package medical.gzmedical.com.companyproject.ui.fragment.seekForDoctorHospitalFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeeForHospitalFragment_ViewBinder
  implements ViewBinder<SeeForHospitalFragment> {
  @Override
  public Unbinder bind(Finder finder, SeeForHospitalFragment target, Object source) {
    return new SeeForHospitalFragment_ViewBinding<>(target, finder, source);
  }
}
