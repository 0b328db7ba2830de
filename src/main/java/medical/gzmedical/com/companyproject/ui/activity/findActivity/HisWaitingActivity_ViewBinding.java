/*
 * Looks up the menu text view and the waiting list by id and type and stores them in the
 * HisWaitingActivity fields. unbind sets both fields back to null and releases the target, and a
 * repeated unbind throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class HisWaitingActivity_ViewBinding<T extends HisWaitingActivity> implements Unbinder {
  protected T target;

  public HisWaitingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If either view is missing or has the wrong type, the lookup fails and names the field in its
    // error message.
    target.mMenu = finder.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mWaiToSeeDoctorList = finder.findRequiredViewAsType(source, R.id.xrv_waitToSeeDoctorList, "field 'mWaiToSeeDoctorList'", XRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMenu = null;
    target.mWaiToSeeDoctorList = null;

    this.target = null;
  }
}
