/*
 * Looks up each required view of HisReportInspectionDetailActivity by id and type and stores it in
 * the matching field. unbind sets those fields back to null and drops the target. A second unbind
 * throws IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class HisReportInspectionDetailActivity_ViewBinding<T extends HisReportInspectionDetailActivity> implements Unbinder {
  protected T target;

  public HisReportInspectionDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a view of the wrong type makes findRequiredViewAsType fail, and the quoted
    // field name appears in its message.
    target.mActionBar = finder.findRequiredViewAsType(source, R.id.action_bar_root, "field 'mActionBar'", RelativeLayout.class);
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mPatientName = finder.findRequiredViewAsType(source, R.id.tv_patientName, "field 'mPatientName'", TextView.class);
    target.mCheckItem = finder.findRequiredViewAsType(source, R.id.tv_checkItem, "field 'mCheckItem'", TextView.class);
    target.mHospitalAndDepartment = finder.findRequiredViewAsType(source, R.id.tv_hospitalAndDepartment, "field 'mHospitalAndDepartment'", TextView.class);
    target.mCheckTime = finder.findRequiredViewAsType(source, R.id.tv_checkTime, "field 'mCheckTime'", TextView.class);
    target.mDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'mDoctorName'", TextView.class);
    // This screen binds a result-time view and a list with the id xrv_checkItem. The examination
    // screen binds an applying-doctor view and a list with the id xrv_resultList instead.
    target.mResultTime = finder.findRequiredViewAsType(source, R.id.tv_resultTime, "field 'mResultTime'", TextView.class);
    target.mCheckItemList = finder.findRequiredViewAsType(source, R.id.xrv_checkItem, "field 'mCheckItemList'", XRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionBar = null;
    target.mBack = null;
    target.mTitle = null;
    target.mPatientName = null;
    target.mCheckItem = null;
    target.mHospitalAndDepartment = null;
    target.mCheckTime = null;
    target.mDoctorName = null;
    target.mResultTime = null;
    target.mCheckItemList = null;

    // The target is cleared last, after every field is nulled, so a later unbind hits the check
    // above.
    this.target = null;
  }
}
