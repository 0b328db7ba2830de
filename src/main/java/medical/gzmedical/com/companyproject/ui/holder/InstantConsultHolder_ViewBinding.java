/*
 * Connects the four TextView fields of an InstantConsultHolder to views in source by resource id,
 * and nulls them on unbind. The holder's refreshHolderView writes to all four fields, so each
 * lookup is required and fails when its view is absent or has another type.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class InstantConsultHolder_ViewBinding<T extends InstantConsultHolder> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  public InstantConsultHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mOrderTime = finder.findRequiredViewAsType(source, R.id.tv_makeOrderTime, "field 'mOrderTime'", TextView.class);
    target.mDocotrMessage = finder.findRequiredViewAsType(source, R.id.tv_doctorMessage, "field 'mDocotrMessage'", TextView.class);
    target.mPatientMessage = finder.findRequiredViewAsType(source, R.id.tv_patientMessage, "field 'mPatientMessage'", TextView.class);
    target.mStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is nulled below, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderTime = null;
    target.mDocotrMessage = null;
    target.mPatientMessage = null;
    target.mStatus = null;

    this.target = null;
  }
}
