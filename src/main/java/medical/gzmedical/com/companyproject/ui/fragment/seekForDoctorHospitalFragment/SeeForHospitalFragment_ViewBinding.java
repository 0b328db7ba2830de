/*
 * Sets the fragment's mLv to the PinnedSectionListView with id plv_location when it is built, and
 * clears it on unbind. After the first unbind the target is null, so a second unbind throws.
 */
package medical.gzmedical.com.companyproject.ui.fragment.seekForDoctorHospitalFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.PinnedSectionListView;

public class SeeForHospitalFragment_ViewBinding<T extends SeeForHospitalFragment> implements Unbinder {
  protected T target;

  public SeeForHospitalFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Because the view is required, a missing plv_location makes binding fail right away, rather
    // than leaving mLv null.
    target.mLv = finder.findRequiredViewAsType(source, R.id.plv_location, "field 'mLv'", PinnedSectionListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLv = null;

    this.target = null;
  }
}
