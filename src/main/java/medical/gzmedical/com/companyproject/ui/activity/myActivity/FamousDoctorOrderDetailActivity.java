/*
 * Shows one famous-doctor consultation order and lets the user end it. init copies the order
 * fields from the launching Intent. initSuccessView inflates and binds the layout and picks the
 * buttons from the status. initServerData fetches the doctor and patient records, and initData
 * fills the view from them. The chat button opens ChatActivity with a conversation id built from
 * the doctor id. The complete button opens a dialog that collects price, satisfaction and remarks
 * into fields, which completeOrder then posts on a pool thread before switching the screen to its
 * ended state on the UI thread.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.UserInfoBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class FamousDoctorOrderDetailActivity extends BaseActivity implements View.OnClickListener {


    ImageView mBack;
    TextView mTitle;
    TextView mOrderType;
    TextView mOrderState;
    TextView mOrderNumver;
    TextView mMakeOrderTime;
    ImageView mSDoctorImg;
    TextView mDoctorName;
    TextView mPosition;
    TextView mHospital;
    TextView mPatientName;
    TextView mDiseaseName;
    TextView mDepartmentName;
    Button mToChat;
    Button mComplet;
    /**
     * Order values taken from the launching Intent; each is null when its extra is absent.
     */
    private String doctor_id;
    private String user_id;
    private String numberStr;
    private String statusStr;
    private String timeStr;
    private String order_id;
    /**
     * Form values written by the completion dialog and read by completeOrder. satisfaction starts
     * as "很满意", so a user who never touches the radio group still sends a value, and remarks may
     * stay empty.
     */
    private String price = "0";
    private String satisfaction = "很满意";
    private String remarks = "";
    /**
     * Filled by initServerData and null when a lookup returns nothing, which initData checks
     * before writing any field.
     */
    private DoctorBean mDoctor;
    private UserInfoBean mUser;

    @Override
    public void init() {
        // Must run before initSuccessView, which reads statusStr.
        Intent intent = getIntent();
        statusStr = intent.getStringExtra("status");
        doctor_id = intent.getStringExtra("doctor_id");
        user_id = intent.getStringExtra("user_id");
        numberStr = intent.getStringExtra("number");
        timeStr = intent.getStringExtra("time");
        order_id = intent.getStringExtra("order_id");
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_famous_doctor_orderdetail, null);
        ButterKnife.bind(this, view);
        mTitle.setText("订单详情");
        // statusStr must be non-null here because equals is called on it. "0" shows both action
        // buttons with the in-progress label and "1" hides them with the ended label. Any other
        // value leaves the layout's own visibility and text untouched.
        if (statusStr.equals("0")) {
            mComplet.setVisibility(View.VISIBLE);
            mToChat.setVisibility(View.VISIBLE);
            mOrderState.setText("问诊中");
        } else if (statusStr.equals("1")) {
            mComplet.setVisibility(View.GONE);
            mToChat.setVisibility(View.GONE);
            mOrderState.setText("已结束");
        }
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // Both lookups run in turn and SUCCESS is returned even if either yields null, so initData
        // must cope with missing beans.
        mDoctor = ApiUtils.getDoctorDetail(doctor_id);
        mUser = ApiUtils.getUserDetail(user_id);
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        // Order number and time are shown only when the doctor loaded, even though they come from
        // the Intent; the patient name also needs mUser.
        if (mDoctor != null) {
            Glide.with(UIUtils.getContext()).load(mDoctor.getHead_img()).into(mSDoctorImg);
            mDoctorName.setText(mDoctor.getTruename());
            mPosition.setText(mDoctor.getPositional());
            mHospital.setText(mDoctor.getName());
            if (mUser != null) {
                mPatientName.setText(mUser.getNickname());
            }
            mOrderNumver.setText(numberStr);
            mMakeOrderTime.setText(timeStr);
        }
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mToChat.setOnClickListener(this);
        mComplet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // These ids match the ones the binding assigns to mBack, mToChat and mComplet.
            case R.id.exist:
                finish();
                break;
            case R.id.btn_toChat:
                Log.e("TAGGGGGGG", mDoctor + "");
                // Without a loaded doctor the tap does nothing.
                if (mDoctor != null) {
                    // the doctor's chat id is padded with zeros to 13 characters, then suffixed with "d"
                    String conversationId = "bby_hx" + mDoctor.getId();
                    if (conversationId.length() < 13) {
                        int len = 13 - conversationId.length();
                        for (int i = 0; i < len; i++) {
                            conversationId += "0";
                        }
                    }
                    conversationId += "d";
                    Intent intent = new Intent(UIUtils.getContext(), ChatActivity.class);
                    intent.putExtra("conversationId", conversationId);
                    intent.putExtra("chatType", 1);
                    startActivity(intent);
                }
                break;
            case R.id.btn_complet:
                // A new dialog and new listeners are built on each tap, so the views captured
                // below belong only to this dialog.
                final View dialogView = View.inflate(UIUtils.getContext(), R.layout.dialog_complete_order, null);

                Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
                Button submit = (Button) dialogView.findViewById(R.id.btn_submit);
                final EditText etPrice = (EditText) dialogView.findViewById(R.id.et_cost);
                final RadioGroup rgSatisfaction = (RadioGroup) dialogView.findViewById(R.id.rg_satisfaction);
                final EditText etRemark = (EditText) dialogView.findViewById(R.id.et_remarks);
                final RadioButton rbVerySatisfaction = (RadioButton) dialogView.findViewById(R.id.rb_verysatisfaction);
                RadioButton rbSatisfaction = (RadioButton) dialogView.findViewById(R.id.rb_satisfaction);
                RadioButton rbNotSatisfaction = (RadioButton) dialogView.findViewById(R.id.rb_notSatisfaction);
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(dialogView);
                dialog.setContentView(dialogView);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setAttributes(dialogWindow.getAttributes());
                // Widens the dialog to the screen width while keeping its height to its content.
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Stores the checked button's label text, not its id, into satisfaction; an id
                // outside the three cases keeps the previous value.
                rgSatisfaction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_notSatisfaction:
                                satisfaction = rbNotSatisfaction.getText().toString();
                                break;
                            case R.id.rb_satisfaction:
                                satisfaction = rbSatisfaction.getText().toString();
                                break;
                            case R.id.rb_verysatisfaction:
                                satisfaction = rbVerySatisfaction.getText().toString();
                                break;
                        }
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only emptiness is checked: any non-empty text, numeric or not, becomes
                        // the price, and remarks may be blank.
                        if (TextUtils.isEmpty(etPrice.getText().toString())) {
                            UIUtils.toast("请填写价格");
                        } else {
                            price = etPrice.getText().toString();
                            remarks = etRemark.getText().toString();
                            // The dialog closes right after the request is queued, before any
                            // result is known, so errors surface only as a toast.
                            completeOrder();
                            dialog.dismiss();
                        }

                    }
                });
                break;
        }
    }

    private void completeOrder() {
        // Values are read here on the calling thread, so the request carries the price,
        // satisfaction and remarks current at submit time. user_id comes from Utils.getValue, not
        // from the id taken from the Intent.
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("order_id", order_id),
                new OkHttpClientManager.Param("price", price),
                new OkHttpClientManager.Param("satisfaction", satisfaction),
                new OkHttpClientManager.Param("remarks", remarks)

        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                CommonProtocol protocol = new CommonProtocol();
                final ResponseBean response = protocol.load("http://api.medical-app.example/api/consult_order/cancel_finish", params);
                // A null response shows the web_error string. Status "1" marks the order ended the
                // same way initSuccessView does for status "1". Any other status shows the
                // server's error text if there is any. Each view change is posted through
                // UIUtils.runOnUiThread because this code runs on a pool thread.
                if (response != null) {
                    if (response.getStatus().equals("1")) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mComplet.setVisibility(View.GONE);
                                mToChat.setVisibility(View.GONE);
                                mOrderState.setText("已结束");
                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(response.getError())) {
                                    UIUtils.toast(response.getError());
                                }
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(UIUtils.getString(R.string.web_error));
                        }
                    });
                }

            }
        });
    }
}
