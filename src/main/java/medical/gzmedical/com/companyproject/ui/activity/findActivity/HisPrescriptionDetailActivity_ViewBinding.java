/*
 * Looks up each of HisPrescriptionDetailActivity's thirteen view fields by resource id in source,
 * checking its type, and sets them to null again on unbind. The constructor does every lookup at
 * once, so the activity's fields are ready as soon as ButterKnife.bind returns, and unbind
 * reverses this for the same set.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.CustomerViewPager;

public class HisPrescriptionDetailActivity_ViewBinding<T extends HisPrescriptionDetailActivity> implements Unbinder {
  protected T target;

  public HisPrescriptionDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each call throws if the id is missing or the view has another type, naming the field in the
    // message, so the layout must hold all thirteen ids.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mPatientName = finder.findRequiredViewAsType(source, R.id.tv_patientName, "field 'mPatientName'", TextView.class);
    target.mDiseaseName = finder.findRequiredViewAsType(source, R.id.tv_diseaseName, "field 'mDiseaseName'", TextView.class);
    target.mHospitalName = finder.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'mHospitalName'", TextView.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mDepartmentName = finder.findRequiredViewAsType(source, R.id.tv_departmentName, "field 'mDepartmentName'", TextView.class);
    target.mDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'mDoctorName'", TextView.class);
    target.mDiseaseDescribe = finder.findRequiredViewAsType(source, R.id.tv_diseaseDescribe, "field 'mDiseaseDescribe'", TextView.class);
    target.mDiseaseResult = finder.findRequiredViewAsType(source, R.id.tv_diseaseResult, "field 'mDiseaseResult'", TextView.class);
    target.mCheckAdvice = finder.findRequiredViewAsType(source, R.id.tv_checkAdvice, "field 'mCheckAdvice'", TextView.class);
    target.mMedicineList = finder.findRequiredViewAsType(source, R.id.xrv_medicineList, "field 'mMedicineList'", XRecyclerView.class);
    target.mTab = finder.findRequiredViewAsType(source, R.id.tb_tab, "field 'mTab'", TabLayout.class);
    // mVp is looked up as CustomerViewPager, the type the activity field declares.
    target.mVp = finder.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'mVp'", CustomerViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null below after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mPatientName = null;
    target.mDiseaseName = null;
    target.mHospitalName = null;
    target.mTime = null;
    target.mDepartmentName = null;
    target.mDoctorName = null;
    target.mDiseaseDescribe = null;
    target.mDiseaseResult = null;
    target.mCheckAdvice = null;
    target.mMedicineList = null;
    target.mTab = null;
    target.mVp = null;

    // Dropping the target reference lets the activity be collected and marks this binding as used.
    this.target = null;
  }
}
