/*
 * Looks up the holder's three TextViews (date, content, patient) by id and clears them on unbind.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class DoctorCommHolder_ViewBinding<T extends DoctorCommHolder> implements Unbinder {
  protected T target;

  public DoctorCommHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mData = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mData'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mPatient = finder.findRequiredViewAsType(source, R.id.tv_patient, "field 'mPatient'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mData = null;
    target.mContent = null;
    target.mPatient = null;

    this.target = null;
  }
}
