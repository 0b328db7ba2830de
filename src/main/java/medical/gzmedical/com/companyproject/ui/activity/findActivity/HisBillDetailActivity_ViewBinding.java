/*
 * Binds the eighteen views of HisBillDetailActivity. The constructor looks up each view in source
 * by resource id and writes it into the activity's package-visible field, and unbind writes null
 * back into the same eighteen fields. Every lookup is required, so the layout the activity
 * inflates must contain all these ids with matching view classes. pkg_id and typeString are not
 * touched.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class HisBillDetailActivity_ViewBinding<T extends HisBillDetailActivity> implements Unbinder {
  /**
   * Kept so that unbind can reach the same activity. It is set to null once the fields are
   * cleared, which marks the binding as used.
   */
  protected T target;

  public HisBillDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in field order and stop at the first failure. A missing id or a view of another
    // class raises an exception that names the quoted field, and the fields after it stay unset.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mHospitalName = finder.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'mHospitalName'", TextView.class);
    target.mPatientName = finder.findRequiredViewAsType(source, R.id.tv_patientName, "field 'mPatientName'", TextView.class);
    target.mOrderCode = finder.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'mOrderCode'", TextView.class);
    target.mDepartmentName = finder.findRequiredViewAsType(source, R.id.tv_departmentName, "field 'mDepartmentName'", TextView.class);
    target.mAddTime = finder.findRequiredViewAsType(source, R.id.tv_addTime, "field 'mAddTime'", TextView.class);
    target.mDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'mDoctorName'", TextView.class);
    target.mAmount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmount'", TextView.class);
    target.mRegistrationNumber = finder.findRequiredViewAsType(source, R.id.tv_registrationNumber, "field 'mRegistrationNumber'", TextView.class);
    target.mDealNum = finder.findRequiredViewAsType(source, R.id.tv_dealNum, "field 'mDealNum'", TextView.class);
    // The element with id xrv_medicalList must be an XRecyclerView or a subclass, or the type
    // check in the lookup fails.
    target.mMedicalList = finder.findRequiredViewAsType(source, R.id.xrv_medicalList, "field 'mMedicalList'", XRecyclerView.class);
    target.mPayingShowItem = finder.findRequiredViewAsType(source, R.id.ll_payingShowItem, "field 'mPayingShowItem'", LinearLayout.class);
    target.mBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottom'", LinearLayout.class);
    target.mCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'mCost'", TextView.class);
    // mPay is the only Button. Every other view here is a TextView, ImageView, LinearLayout or the
    // list.
    target.mPay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'mPay'", Button.class);
    target.mShouldAmount = finder.findRequiredViewAsType(source, R.id.tv_shouldAmount, "field 'mShouldAmount'", TextView.class);
    target.mShouldCost = finder.findRequiredViewAsType(source, R.id.tv_shouldCost, "field 'mShouldCost'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind instead of clearing an activity that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on, each getter on HisBillDetailActivity returns null.
    target.mBack = null;
    target.mTitle = null;
    target.mHospitalName = null;
    target.mPatientName = null;
    target.mOrderCode = null;
    target.mDepartmentName = null;
    target.mAddTime = null;
    target.mDoctorName = null;
    target.mAmount = null;
    target.mRegistrationNumber = null;
    target.mDealNum = null;
    target.mMedicalList = null;
    target.mPayingShowItem = null;
    target.mBottom = null;
    target.mCost = null;
    target.mPay = null;
    target.mShouldAmount = null;
    target.mShouldCost = null;

    this.target = null;
  }
}
