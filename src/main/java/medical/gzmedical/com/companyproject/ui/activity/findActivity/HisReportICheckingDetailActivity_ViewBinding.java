/*
 * Fills and clears the view fields of HisReportICheckingDetailActivity. The constructor looks up
 * each view by id and type in the source and stores it in the matching target field. unbind sets
 * all of those fields back to null and drops the target, so a second call throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class HisReportICheckingDetailActivity_ViewBinding<T extends HisReportICheckingDetailActivity> implements Unbinder {
  protected T target;

  public HisReportICheckingDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has the wrong type. The quoted field
    // name is used in the error message.
    target.mActionBar = finder.findRequiredViewAsType(source, R.id.action_bar_root, "field 'mActionBar'", RelativeLayout.class);
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mPatientName = finder.findRequiredViewAsType(source, R.id.tv_patientName, "field 'mPatientName'", TextView.class);
    target.mCheckItem = finder.findRequiredViewAsType(source, R.id.tv_checkItem, "field 'mCheckItem'", TextView.class);
    target.mHospitalAndDepartment = finder.findRequiredViewAsType(source, R.id.tv_hospitalAndDepartment, "field 'mHospitalAndDepartment'", TextView.class);
    target.mCheckTime = finder.findRequiredViewAsType(source, R.id.tv_checkTime, "field 'mCheckTime'", TextView.class);
    target.mDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'mDoctorName'", TextView.class);
    target.mApplyDoctor = finder.findRequiredViewAsType(source, R.id.tv_applyDoctor, "field 'mApplyDoctor'", TextView.class);
    target.mResultList = finder.findRequiredViewAsType(source, R.id.xrv_resultList, "field 'mResultList'", XRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so this check stops bindings from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionBar = null;
    target.mBack = null;
    target.mTitle = null;
    target.mPatientName = null;
    target.mCheckItem = null;
    target.mHospitalAndDepartment = null;
    target.mCheckTime = null;
    target.mDoctorName = null;
    target.mApplyDoctor = null;
    target.mResultList = null;

    // Dropping the target lets the activity be collected and marks this binding as used up.
    this.target = null;
  }
}
