/*
 * Looks up each view the order detail activity uses in the given source, stores it in the matching
 * package-private field, and clears those fields again on unbind. The constructor must finish
 * before the activity's methods touch any of these fields, and unbind may be called only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class FamousDoctorOrderDetailActivity_ViewBinding<T extends FamousDoctorOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: findRequiredViewAsType throws an exception that names the field from
   * the quoted description when the id is absent or the view is not of the given type, so a layout
   * lacking any of these ids cannot be bound.
   */
  public FamousDoctorOrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mOrderType = finder.findRequiredViewAsType(source, R.id.tv_orderType, "field 'mOrderType'", TextView.class);
    target.mOrderState = finder.findRequiredViewAsType(source, R.id.tv_orderState, "field 'mOrderState'", TextView.class);
    target.mOrderNumver = finder.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'mOrderNumver'", TextView.class);
    target.mMakeOrderTime = finder.findRequiredViewAsType(source, R.id.tv_makeOrderTime, "field 'mMakeOrderTime'", TextView.class);
    target.mSDoctorImg = finder.findRequiredViewAsType(source, R.id.iv_serviceDoctorImg, "field 'mSDoctorImg'", ImageView.class);
    target.mDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'mDoctorName'", TextView.class);
    target.mPosition = finder.findRequiredViewAsType(source, R.id.tv_position, "field 'mPosition'", TextView.class);
    target.mHospital = finder.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mHospital'", TextView.class);
    target.mPatientName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mPatientName'", TextView.class);
    target.mDiseaseName = finder.findRequiredViewAsType(source, R.id.tv_diseaseName, "field 'mDiseaseName'", TextView.class);
    target.mDepartmentName = finder.findRequiredViewAsType(source, R.id.tv_departmentName, "field 'mDepartmentName'", TextView.class);
    target.mToChat = finder.findRequiredViewAsType(source, R.id.btn_toChat, "field 'mToChat'", Button.class);
    target.mComplet = finder.findRequiredViewAsType(source, R.id.btn_complet, "field 'mComplet'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference stops the activity from holding the views; any later read of
    // these fields sees null.
    target.mBack = null;
    target.mTitle = null;
    target.mOrderType = null;
    target.mOrderState = null;
    target.mOrderNumver = null;
    target.mMakeOrderTime = null;
    target.mSDoctorImg = null;
    target.mDoctorName = null;
    target.mPosition = null;
    target.mHospital = null;
    target.mPatientName = null;
    target.mDiseaseName = null;
    target.mDepartmentName = null;
    target.mToChat = null;
    target.mComplet = null;

    this.target = null;
  }
}
