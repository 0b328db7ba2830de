/*
 * Fills HisPrescriptionActivity's three view fields by resource id from source and clears them
 * again on unbind. Each lookup is required, so a layout without one of these ids fails at bind
 * time with a message naming the field.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class HisPrescriptionActivity_ViewBinding<T extends HisPrescriptionActivity> implements Unbinder {
  protected T target;

  public HisPrescriptionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mPrescripList = finder.findRequiredViewAsType(source, R.id.xrv_prescripList, "field 'mPrescripList'", XRecyclerView.class);
    target.emptyView = finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: target is set to null at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mPrescripList = null;
    target.emptyView = null;

    this.target = null;
  }
}
