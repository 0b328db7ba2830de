/*
 * Fills the three view fields of a ToSelectDoctorActivity (back image, title and doctor list)
 * through the Finder, which requires each id to exist with the stated type. unbind nulls those
 * fields and the target reference. A second unbind finds no target and throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class ToSelectDoctorActivity_ViewBinding<T extends ToSelectDoctorActivity> implements Unbinder {
  protected T target;

  public ToSelectDoctorActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mDoctorList = finder.findRequiredViewAsType(source, R.id.xrv_doctorList, "field 'mDoctorList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the target is nulled at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mDoctorList = null;

    this.target = null;
  }
}
