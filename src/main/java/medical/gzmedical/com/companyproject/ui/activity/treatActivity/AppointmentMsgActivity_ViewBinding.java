/*
 * Looks up the eighteen views of AppointmentMsgActivity by resource id and stores each one in the
 * matching package-visible field. It hands them back to null on unbind. The activity reads these
 * fields in initData and onClick, and in the network callbacks, so binding must finish before any
 * of those run. Adding a view to the activity means adding both a lookup here and a matching null
 * in unbind, or the field stays null or keeps its view after unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;

public class AppointmentMsgActivity_ViewBinding<T extends AppointmentMsgActivity> implements Unbinder {
    protected T target;

    public AppointmentMsgActivity_ViewBinding(T target, Finder finder, Object source){
        this.target = target;

        // Each lookup fails if the id is absent from the source or the view is of another type;
        // the quoted field name appears in that failure.
        target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
        // The doctor photo is looked up as the project's CircleImageView, so the layout must
        // declare that type for the cast to pass.
        target.mDoctorImg = finder.findRequiredViewAsType(source, R.id.civ_doctorImg, "field 'mDoctorImg'", CircleImageView.class);
        target.mDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'mDoctorName'", TextView.class);
        target.mDoctorPosition = finder.findRequiredViewAsType(source, R.id.tv_doctorPosition, "field 'mDoctorPosition'",TextView.class);
        target.mHospitalName = finder.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'mHospitalName'",TextView.class);
        target.mDepartmentName = finder.findRequiredViewAsType(source, R.id.tv_departmentName, "field 'mDepartmentName'",TextView.class);
        // The field mAddress holds the hospital address view tv_hospitalAddress, which
        // setDoctorDatas fills.
        target.mAddress = finder.findRequiredViewAsType(source, R.id.tv_hospitalAddress, "field 'mAddress'",TextView.class);
        target.mWorkTime = finder.findRequiredViewAsType(source, R.id.tv_workTime, "field 'mWorkTime'",TextView.class);
        // mFGH is the view that setDoctorDatas fills with the first schedule entry's registered
        // fee name.
        target.mFGH = finder.findRequiredViewAsType(source, R.id.tv_FGH, "field 'mFGH'",TextView.class);
        target.mCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'mCost'",TextView.class);
        target.mTreatPerson = finder.findRequiredViewAsType(source, R.id.tv_treatPerson, "field 'mTreatPerson'",TextView.class);
        target.mTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.mDiseaseMsg = finder.findRequiredViewAsType(source, R.id.tv_diseaseMsg, "field 'mDiseaseMsg'",TextView.class);
        // mCashCoupon is bound but not written by the activity's shown code.
        target.mCashCoupon = finder.findRequiredViewAsType(source, R.id.tv_cashCoupon, "field 'mCashCoupon'",TextView.class);
        target.mBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalance'", TextView.class);
        target.mDoPay = finder.findRequiredViewAsType(source, R.id.btn_doPay, "field 'mDoPay'",Button.class);
        // The whole patient row is bound as a LinearLayout so a tap anywhere on it opens the
        // contact picker.
        target.mLLTreatPerson = finder.findRequiredViewAsType(source, R.id.ll_treatPerson, "field 'mLLTreatPerson'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target becomes null at the end of the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTitle = null;
        target.mDoctorImg = null;
        target.mDoctorName = null;
        target.mDoctorPosition = null;
        target.mHospitalName = null;
        target.mDepartmentName = null;
        target.mAddress = null;
        target.mWorkTime = null;
        target.mFGH = null;
        target.mCost = null;
        target.mTreatPerson = null;
        target.mTime = null;
        target.mDiseaseMsg = null;
        target.mCashCoupon = null;
        target.mBalance = null;
        target.mDoPay = null;
        target.mLLTreatPerson = null;

        // Dropping the reference lets the activity be collected and also marks this binding as
        // spent.
        this.target = null;
    }
}
