/*
 * Shows a booking summary for one doctor's time slot and runs the flow from booking to payment.
 * The slot details arrive as string extras in initSuccessView; initData puts them on screen and
 * requests the doctor's details. The patient and the disease description are chosen in other
 * screens through startActivityForResult. The pay button calls appointment, which needs a
 * patientId and schedulingTime, then registrationAdd; getPayMsg fetches the payment record and
 * passes its out_trade_no to PayUtils.doPay. One loading dialog is shared across these steps and
 * is dismissed on every path that ends the flow.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.DoctorInfo;
import medical.gzmedical.com.companyproject.bean.DoctorInfoBean;
import medical.gzmedical.com.companyproject.bean.RegistrationAddBean;
import medical.gzmedical.com.companyproject.bean.RegistrationInfo;
import medical.gzmedical.com.companyproject.bean.RegistrationPayBean;
import medical.gzmedical.com.companyproject.bean.SchedulingInfo;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.HomeContactListActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.JsonSyncUtils;
import medical.gzmedical.com.companyproject.utils.PayUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class AppointmentMsgActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;

    CircleImageView mDoctorImg;
    TextView mDoctorName;

    TextView mDoctorPosition;
    TextView mHospitalName;

    TextView mDepartmentName;
    TextView mAddress;
    TextView mWorkTime;
    TextView mFGH;
    TextView mCost;
    TextView mTreatPerson;
    TextView mTime;
    TextView mDiseaseMsg;
    TextView mCashCoupon;
    TextView mBalance;
    Button mDoPay;

    LinearLayout mLLTreatPerson;

    /**
     * The request codes tell apart the two picker screens in onActivityResult.
     */
    private static final int REQUEST_CODE_DISEASE = 1;
    private static final int REQUEST_CODE_PATIENT = 2;
    private String schedulingSubsectionId,timeString;       //上下午的ID；号源的时间段
    private String doctorId,schedulingId,fee,schedulingWeekId,schedulingTime;   //需要获取的医生ID 在所选日期（schedulingId）的号源
    private String patientId;  //就诊人ID

    /**
     * di and schedulingInfos are filled by the getDoctorInfo callback and read only by
     * setDoctorDatas.
     */
    private DoctorInfo di;
    private List<SchedulingInfo> schedulingInfos;
    /**
     * Filled from the payment response in getPayMsg; its out_trade_no starts the payment.
     */
    private RegistrationInfo rif;
    /**
     * Created on the first pay attempt and shown again on later ones, so only one loading dialog
     * ever exists.
     */
    private AlertDialog dialog;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_appointment_msg, null);
        ButterKnife.bind(this, view);
        // A missing extra leaves its field null; schedulingTime is checked again before booking.
        doctorId = getIntent().getStringExtra("doctorId");
        schedulingId = getIntent().getStringExtra("schedulingId");
        schedulingSubsectionId = getIntent().getStringExtra("schedulingSubsectionId");
        schedulingWeekId = getIntent().getStringExtra("schedulingWeekId");
        timeString = getIntent().getStringExtra("timeString");
        fee = getIntent().getStringExtra("fee");
        schedulingTime = getIntent().getStringExtra("schedulingTime");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("预约信息");
        // Concatenating with "" makes a missing timeString show as the text "null" instead of
        // throwing.
        mWorkTime.setText("" + timeString);
        // For fee "20" this shows "共20  (问诊费20元)"; the fee appears twice because it is the whole
        // cost.
        mCost.setText("共" + fee + "  (问诊费" + fee + "元)");
        mBalance.setText("" + fee + "元");
        mTime.setText(schedulingTime);
        getDoctorInfo();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mDoPay.setOnClickListener(this);
        mDiseaseMsg.setOnClickListener(this);
        mLLTreatPerson.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The ids handled here are the views registered in initListener; any other id is
            // ignored.
            case R.id.exist:
                finish();
                break;
            case R.id.tv_diseaseMsg:
                // The "content" extra returned from this screen becomes the disease text in
                // onActivityResult.
                startActivityForResult(new Intent(this, EditContentActivity.class), REQUEST_CODE_DISEASE);
                break;
            case R.id.ll_treatPerson:
                // This screen must return both "patientId" and "patientName"; one without the
                // other is ignored.
                startActivityForResult(new Intent(this, HomeContactListActivity.class), REQUEST_CODE_PATIENT);
                break;
            case R.id.btn_doPay:
                appointment();
                break;
        }
    }

    private void getDoctorInfo() {
       // On success the parsed object is cast to DoctorInfoBean; a null bean leaves the header
       // with its layout defaults.
       NetUtils.getHisDoctorDetail(doctorId, new SuccessListener() {

            @Override
            public void onSuccess(String response, Object o) {
                DoctorInfoBean dib = (DoctorInfoBean) o;
                if (dib != null) {
                    di = dib.getDoctor_info();
                    schedulingInfos = dib.getScheduling_info();
                    setDoctorDatas();
                }
            }

            @Override
            public void onFailed(String msg) {
                UIUtils.centerToast("获取医生信息失败");
            }
        });
    }

    private void appointment() {
        // This check runs before the dialog is shown, so an early return here has nothing to
        // dismiss.
        if(TextUtils.isEmpty(patientId)){
            UIUtils.centerToast("请选择一个患者");
            return;
        }
        if(dialog == null){
            dialog = DialogUtil.showLoading(this);
        }else{
            dialog.show();
        }
        // This check runs after the dialog is shown, so this branch must dismiss it itself.
        if(TextUtils.isEmpty(schedulingTime)){
            UIUtils.centerToast("预约时间段发生未知错误，请重新选择时间");
            dialog.dismiss();
            return;
        }
        NetUtils.registrationAdd(patientId,schedulingId,schedulingSubsectionId,schedulingWeekId,schedulingTime,new SuccessListener() {
            @Override
            public void onSuccess(String response,Object o) {
                // The raw response string is parsed here instead of
                // using o.
                RegistrationAddBean rab = (RegistrationAddBean) JsonSyncUtils.parseJson(RegistrationAddBean.class, response);
                // When the bean parses, the dialog stays up and getPayMsg takes over dismissing
                // it.
                if(rab != null){
                    getPayMsg(rab);
                }else{
                    UIUtils.centerToast("预约失败");
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String reason) {
                UIUtils.centerToast(reason);
                dialog.dismiss();
            }
        });
    }

    /**
     * Each text is set only when its value is non-empty, so blank fields keep their layout text;
     * only the first scheduling entry supplies the registered fee name.
     */
    private void setDoctorDatas() {
        if (di != null) {
            if (UIUtils.isNotNullOrEmptyText(di.getDoctor_truename())) {
                mDoctorName.setText(di.getDoctor_truename() + "");
            }
            if (UIUtils.isNotNullOrEmptyText(di.getDoctor_post())) {
                mDoctorPosition.setText(di.getDoctor_post() + "");
            }
            if (UIUtils.isNotNullOrEmptyText(di.getHospital_name())) {
                mHospitalName.setText(di.getHospital_name());
            }
            if (UIUtils.isNotNullOrEmptyText(di.getDoctor_department())) {
                mDepartmentName.setText(di.getDoctor_department());
            }
            if (UIUtils.isNotNullOrEmptyText(di.getHospital_address())) {
                mAddress.setText(di.getHospital_address());
            }
            if (!TextUtils.isEmpty(di.getPicture())) {
                Glide.with(this).load((di.getPicture())).into(mDoctorImg);
            }
        }
        if (schedulingInfos != null && schedulingInfos.size() > 0) {
            if (schedulingInfos.get(0) != null) {
                SchedulingInfo si = schedulingInfos.get(0);
                if (UIUtils.isNotNullOrEmptyText(schedulingInfos.get(0).getRegisteredfee_name())) {
                    mFGH.setText("" + si.getRegisteredfee_name());
                }
            }
        }
    }

    private void getPayMsg(RegistrationAddBean rab) {
        // With no registration id there is nothing to pay for, so the flow ends with a toast.
        if(UIUtils.isNotNullOrEmptyText(rab.getRegistration_id())){
            NetUtils.getRegistrationPay(rab.getRegistration_id(), new SuccessListener() {
                @Override
                public void onSuccess(String response, Object o) {
                    RegistrationPayBean rpb = (RegistrationPayBean) o;
                    if (rpb != null) {
                        if(rpb.getInfo() != null){
                            rif = rpb.getInfo().getRegistration_info();
                            // Payment starts only when a trade number is present; otherwise the
                            // dialog at 460 is dismissed with no message.
                            if(rif!=null && !TextUtils.isEmpty(rif.getOut_trade_no())){
                                PayUtils.doPay(AppointmentMsgActivity.this,rif.getOut_trade_no());
                            }
                        }
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailed(String msg) {
                    UIUtils.centerToast("获取支付信息失败");
                    dialog.dismiss();
                }
            });
        }else{
            UIUtils.centerToast("获取支付信息失败");
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent changes nothing, including a payment result.
        if (data == null)
            return;
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case REQUEST_CODE_DISEASE:
                    if (data != null && !TextUtils.isEmpty(data.getStringExtra("content"))) {
                        mDiseaseMsg.setText(data.getStringExtra("content"));
                    }
                    break;
                case REQUEST_CODE_PATIENT:
                    // patientId changes only when both id and name come back; the black text color
                    // marks that a real patient has been chosen.
                    if (data != null && !TextUtils.isEmpty(data.getStringExtra("patientId")) && !TextUtils.isEmpty(data.getStringExtra("patientName"))) {
                        patientId = data.getStringExtra("patientId");
                        mTreatPerson.setText(data.getStringExtra("patientName"));
                        mTreatPerson.setTextColor(Color.BLACK);
                    }
                    break;
            }
        }else if (data != null && data.getExtras() != null){
            // Every other non-OK result that carries extras is treated as a payment result and its
            // "pay_result" extra is handed to PayUtils.
            PayUtils.alipayResult(this,data.getExtras().getString("pay_result"));
        }
    }
}
