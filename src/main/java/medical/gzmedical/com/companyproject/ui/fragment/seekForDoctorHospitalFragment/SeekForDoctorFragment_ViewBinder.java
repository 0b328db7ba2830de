/*
 * Connects ButterKnife to SeekForDoctorFragment: bind returns a SeekForDoctorFragment_ViewBinding
 * that fills the fragment's view fields from the given source.
 */
package medical.gzmedical.com.companyproject.ui.fragment.seekForDoctorHospitalFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeekForDoctorFragment_ViewBinder implements ViewBinder<SeekForDoctorFragment> {
  @Override public Unbinder bind(Finder finder, SeekForDoctorFragment target, Object source) {
    return new SeekForDoctorFragment_ViewBinding<>(target, finder, source);
  }
}
