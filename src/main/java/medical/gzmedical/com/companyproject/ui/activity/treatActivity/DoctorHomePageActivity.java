/*
 * Shows one doctor's profile page: header details, the follow heart, upcoming appointment slots,
 * the first patient comments, and a dialog for sending that doctor a consultation. The two ids
 * from the launching intent feed two separate loads that run side by side. One id goes to NetUtils
 * for details and schedule, which then flow into setData. The other goes to a background-thread
 * call for comments, whose result is posted back to the UI thread. The consultation dialog picks a
 * patient by launching a contact list for a result, and onActivityResult hands the choice back
 * through a static listener.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.adapter.doctor.CommonAdapter;
import medical.gzmedical.com.companyproject.bean.DoctorInfo;
import medical.gzmedical.com.companyproject.bean.DoctorInfoBean;
import medical.gzmedical.com.companyproject.bean.SchedulingInfo;
import medical.gzmedical.com.companyproject.bean.listViewBean.DoctorCommBean;
import medical.gzmedical.com.companyproject.listener.CornerDoctorListener;
import medical.gzmedical.com.companyproject.listener.OnPatientSelectedListener;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.HomeContactListActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.ui.view.dialog.DiseaseDialogUtils;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.DateUtil;
import medical.gzmedical.com.companyproject.utils.DoOperateDoctorUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Views are injected by ButterKnife in initSuccessView, so every bound field is null until that
 * method has run.
 */
public class DoctorHomePageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.action_bar_root)
    RelativeLayout mActionBarRoot;
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.tv_doctorName)
    TextView mDoctorName;
    @BindView(R.id.civ_doctorImg)
    ImageView doctorHeaderImageView;
    @BindView(R.id.tv_doctorPosition)
    TextView mDoctorPosition;
    @BindView(R.id.tv_departmentName)
    TextView mDepartmentName;
    @BindView(R.id.tv_effectScore)
    TextView mEffectScore;
    @BindView(R.id.tv_attitudeScore)
    TextView mAttitudeScore;
    @BindView(R.id.tv_about)
    TextView mAbout;
    @BindView(R.id.tv_regNum)
    TextView mRegNum;
    @BindView(R.id.tv_beGoodAt)
    TextView mBeGoodAt;
    @BindView(R.id.iv_isFollow)
    ImageView mIsFollow;
    @BindView(R.id.tv_commentCount)
    TextView mCommentCount;
    @BindView(R.id.btn_myAsk)
    Button button;
    @BindView(R.id.xrv_appointmentTime)
    XRecyclerView mAppointmentTime;

    @BindView(R.id.xrv_commemtList)
    XRecyclerView mCommentList;
    @BindView(R.id.tv_checkMore)
    TextView mCheckMore;
    private DoctorInfo di;
    /**
     * doctorHisId drives the detail/schedule request and the appointment-time dialog, while
     * doctorId drives the comment list, follow actions and consultation submit.
     */
    private String doctorHisId, doctorId;
    /**
     * Starts as "加关注", so a tap before the details arrive takes the follow branch of doFollow.
     */
    private String makeAttention = "加关注";
    private String commonCout;
    private CommonAdapter commonAdapter;
    private AppointmentAdapter aAdapter;
    /**
     * who and pId hold the patient picked for the consultation dialog; showDialog clears them and
     * onActivityResult fills them.
     */
    private String who, pId, doctorName;
    private List<SchedulingInfo> schedulingInfo;
    private DoctorCommBean common;
    private Dialog dialog;
    /**
     * Static so the contact-list result can reach the TextView of whichever dialog is open;
     * onDestroy clears it.
     */
    private static OnPatientSelectedListener onPatientListener;
    private final int REQUEST_CODE_PATIENT = 1;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_doctor_home_page, null);
        ButterKnife.bind(this, view);
        // Both extras are read before initData runs getData, which needs them.
        doctorHisId = getIntent().getStringExtra("doctorHisId");
        doctorId = getIntent().getStringExtra("id");
        return view;
    }

    @Override
    public void initData() {
        mActionBarRoot.setBackgroundColor(getResources().getColor(R.color.blue));
        mTitle.setText("医生主页");
        mTitle.setTextColor(getResources().getColor(R.color.white));
        // Both lists are fixed-content, so pull-to-refresh and load-more are switched off.
        mAppointmentTime.setLoadingMoreEnabled(false);
        mAppointmentTime.setPullRefreshEnabled(false);
        mCommentList.setLoadingMoreEnabled(false);
        mCommentList.setPullRefreshEnabled(false);
        // With nested scrolling off, the lists do not scroll on their own and scroll along with
        // the rest of the page.
        mAppointmentTime.setNestedScrollingEnabled(false);
        mCommentList.setNestedScrollingEnabled(false);
        getData();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mCheckMore.setOnClickListener(this);
        mIsFollow.setOnClickListener(this);
        button.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.tv_checkMore:
                startActivity(new Intent(DoctorHomePageActivity.this, PatientCommentActivity.class).putExtra("id", doctorId));
                break;
            case R.id.iv_isFollow:
                doFollow();
                break;
            case R.id.btn_myAsk:
                // Asking requires a session; without one the user is sent to login and no dialog
                // opens.
                if (Utils.isLogin()) {
                    showDialog();
                } else {
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * 获取医生信息
     */
    private void getData() {
        // The detail request and the comment thread are not ordered; each one fills only its own
        // views, so either may finish first.
        NetUtils.getHisDoctorDetail(doctorHisId, new SuccessListener() {
            @Override
            public void onSuccess(String msg, Object bean) {
                DoctorInfoBean beans = (DoctorInfoBean) bean;
                if (beans != null) {
                    di = beans.getDoctor_info();
                    schedulingInfo = beans.getScheduling_info();
                    setData();
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.centerToast(error);
            }
        });
        // getmDoctorCommList is called directly here, off the UI thread, and its result is touched
        // only inside runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                common = ApiUtils.getmDoctorCommList(doctorId, "1");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (common != null && common.getComment_list() != null) {
                            // The header uses the server's total count, not the trimmed list size.
                            commonCout = "患者评价(" + common.getComment_count() + ")";
                            mCommentCount.setText(commonCout);
                            List<DoctorCommBean.DoctorCommList> comment_list = common.getComment_list();
                            // Keeps only the first two comments for the preview: a list of 5 loses
                            // entries 5, 4 and 3 and ends at size 2. The full list is on
                            // PatientCommentActivity via "查看更多".
                            if (comment_list.size() > 2) {
                                while (comment_list.size() >= 3) {
                                    comment_list.remove(comment_list.size() - 1);
                                }
                            }
                            commonAdapter = new CommonAdapter(DoctorHomePageActivity.this, R.layout.item_patient_comment, common.getComment_list());
                            mCommentList.setLayoutManager(new MyLinearLayoutManager(DoctorHomePageActivity.this));
                            mCommentList.setAdapter(commonAdapter);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 设置医生信息
     */
    private void setData() {
        // Each text view is set only when its value is non-empty, so missing fields leave the
        // layout's default text in place.
        if (di != null) {
            if (UIUtils.isNotNullOrEmptyText(di.getDoctor_truename())) {
                mDoctorName.setText("" + di.getDoctor_truename());
                doctorName = di.getDoctor_truename();
            }
            if (UIUtils.isNotNullOrEmptyText(di.getDoctor_post())) {
                mDoctorPosition.setText("" + di.getDoctor_post());
            }
            if (UIUtils.isNotNullOrEmptyText(di.getDoctor_department())) {
                mDepartmentName.setText(di.getDoctor_department());
            }
            if (!TextUtils.isEmpty(di.getDoctor_effect_score())) {
                mEffectScore.setText(di.getDoctor_effect_score());
            }
            if (!TextUtils.isEmpty(di.getDoctor_service_score())) {
                mAttitudeScore.setText(di.getDoctor_service_score());
            }
            // INVISIBLE rather than GONE, so the row keeps its space when there is no booking
            // count.
            if (!TextUtils.isEmpty(di.getReg_num())) {
                mRegNum.setVisibility(View.VISIBLE);
                mRegNum.setText("预约量:" + di.getReg_num());
            } else {
                mRegNum.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(di.getDoctor_expert())) {
                mBeGoodAt.setText(di.getDoctor_expert());
                // The expertise text may be cut off in the layout; tapping it opens the full text
                // in a dialog.
                mBeGoodAt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showText(DoctorHomePageActivity.this, di.getDoctor_expert());
                    }
                });
            }
            if (!TextUtils.isEmpty(di.getDoctor_department()) && !TextUtils.isEmpty(di.getHospital_name())) {
                mAbout.setText(di.getDoctor_department() + "-" + di.getHospital_name());
            }
            // A follow flag of "0" means not followed. Any other value shows the red heart and
            // primes doFollow to cancel.
            if (di.getIs_follow().equals("0")) {
                mIsFollow.setImageResource(R.mipmap.white_heart);
                makeAttention = "加关注";
            } else {
                mIsFollow.setImageResource(R.mipmap.red_heart);
                makeAttention = "取消关注";
            }

            if (!TextUtils.isEmpty(di.getPicture())) {//头像空值判断
                Glide.with(this).load(di.getPicture()).into(doctorHeaderImageView);
            }
        }
        // Schedule rows are shown even when the doctor info itself is null.
        if (schedulingInfo != null) {
            aAdapter = new AppointmentAdapter(this, R.layout.item_doctor_appointment, schedulingInfo);
            mAppointmentTime.setLayoutManager(new MyLinearLayoutManager(DoctorHomePageActivity.this));
            mAppointmentTime.setAdapter(aAdapter);
        }
    }

    /**
     * 加关注
     */
    private void doFollow() {
        if (Utils.isLogin()) {
            // makeAttention is set from the server's follow flag when the page loads.
            // Afterwards the text returned by each callback decides which branch
            // the next tap takes.
            if (makeAttention.equals("取消关注")) {
                //取消关注
                DoOperateDoctorUtils.cancelFollow(DoctorHomePageActivity.this, doctorId, new CornerDoctorListener() {
                    @Override
                    public void onCornerDoctorListener(boolean result, String text) {
                        // The cancel path resets the heart only when the callback reports false,
                        // and it adopts the callback's text as the next label.
                        if (!result) {
                            mIsFollow.setImageResource(R.mipmap.white_heart);
                            makeAttention = text;
                        }
                    }
                });
            } else {
                //关注
                DoOperateDoctorUtils.concern(doctorId, new CornerDoctorListener() {
                    @Override
                    public void onCornerDoctorListener(boolean result, String text) {
                        // The follow path turns the heart red only on true, and stores the
                        // returned text so the next tap picks the cancel branch.
                        if (result) {
                            mIsFollow.setImageResource(R.mipmap.red_heart);
                            makeAttention = text;
                        }
                    }
                });
            }
        } else {
            // When logged out, a prompt offers login; choosing "取消" just closes the prompt.
            new AlertDialog.Builder(DoctorHomePageActivity.this).setTitle("请先登录").setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                }
            }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * 挂号
     */
    private class AppointmentAdapter extends XCommentAdapter<SchedulingInfo> {
        public AppointmentAdapter(Context context, int layoutId, List<SchedulingInfo> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Turns a slot date with three slash-separated parts into a dash-joined date plus weekday.
         * It also labels the slot: an interval of 0 shows "今天" and 3 shows "3天后". An empty date
         * leaves the interval at 0, so such a row still reads "今天" with a blank date.
         */
        @Override
        public void convert(ViewHolder holder, final SchedulingInfo s, int position) {
            String time = "";
            int timeInterval = 0;
            if (!TextUtils.isEmpty(s.getDate())) {
                String[] split = s.getDate().split("/");
                timeInterval = DateUtil.timeInterval(DateUtil.yymmddToStamp(DateUtil.getCurDateString()), DateUtil.yymmddToStamp(split[0] + "-" + split[1] + "-" + split[2]));
                time = split[0] + "-" + split[1] + "-" + split[2] + DateUtil.getWeek(split[0] + "-" + split[1] + "-" + split[2]);
            }
            holder.setTexts(R.id.tv_appointmentTime, time + "  ");
            if (!TextUtils.isEmpty(s.getRegisteredfee_name())) {
                holder.setTexts(R.id.tv_pingTai, s.getRegisteredfee_name());
            }
            if (!TextUtils.isEmpty(s.getRegisteredfee_fee())) {
                holder.setTexts(R.id.tv_fee, s.getRegisteredfee_fee() + "元");
            }
            if (timeInterval == 0) {
                holder.setTexts(R.id.tv_timeInterval, "今天");
            } else {
                holder.setTexts(R.id.tv_timeInterval, timeInterval + "天后");
            }
            holder.getView(R.id.btn_doAppointment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a date there is nothing to book, so the tap is ignored.
                    if (TextUtils.isEmpty(s.getDate())) {
                        return;
                    }
                    String[] split = s.getDate().split("/");
                    if (Utils.isLogin()) {
                        // The booking dialog gets the HIS doctor id and the dash-form date.
                        DiseaseDialogUtils.showAllAppointmentTime(mContext, DoctorHomePageActivity.this, doctorHisId, split[0] + "-" + split[1] + "-" + split[2]);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        }
    }

    /**
     * Builds a fresh, non-cancelable dialog on each tap, so fields typed into an earlier dialog do
     * not carry over.
     */
    private void showDialog() {
        dialog = new Dialog(DoctorHomePageActivity.this);
        // Clearing the earlier selection forces a new patient pick before this dialog can submit.
        pId = null;
        who = null;
        //填充对话框的布局
        View inflate = LayoutInflater.from(DoctorHomePageActivity.this).inflate(R.layout.dialog_commit_content, null);
        dialog.setCancelable(false);
        Window window = null;
        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        dialog.setContentView(inflate);
        window = dialog.getWindow();
        window.setAttributes(window.getAttributes());
        // Applied after setContentView so the dialog spans the full screen width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT); // 设置对话框的大小

        EditText consultTitle = (EditText) inflate.findViewById(R.id.et_consultTitle);
        EditText discribe = (EditText) inflate.findViewById(R.id.et_discribe);
        EditText needWhat = (EditText) inflate.findViewById(R.id.et_needWhat);
        RelativeLayout selectPatient = (RelativeLayout) inflate.findViewById(R.id.rl_selectPatient);
        final TextView patients = (TextView) inflate.findViewById(R.id.tv_selectPatient);
        Button submit = (Button) inflate.findViewById(R.id.btn_submit);
        Button cancel = (Button) inflate.findViewById(R.id.btn_cancel);
        selectPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(UIUtils.getContext(), HomeContactListActivity.class), REQUEST_CODE_PATIENT);
                // Registered on every tap, replacing any earlier listener; onActivityResult calls
                // it to write the chosen name into this dialog.
                DoctorHomePageActivity.setOnPatientListener(new OnPatientSelectedListener() {
                    @Override
                    public void getPatient(String id, String name) {
                        who = name;
                        pId = id;
                        patients.setText(name);
                    }
                });
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = consultTitle.getText().toString();
                String content = discribe.getText().toString();
                String type = needWhat.getText().toString();
                // Only the title and the patient are required; description and need text may be
                // empty.
                if (TextUtils.isEmpty(title)) {
                    UIUtils.centerToast("请填写咨询标题");
                    return;
                }
                if (!UIUtils.isNotNullOrEmptyText(pId)) {
                    UIUtils.centerToast("请选择患者");
                    return;
                }
                // Uses doctorName from setData, which stays null if the details never loaded or
                // had no name.
                DoOperateDoctorUtils.doSubmit(DoctorHomePageActivity.this, dialog, doctorName, title, content, type, pId, doctorId);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; the stored pId and who are left as they are until
                // the next showDialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Static setter used by the patient picker flow; a later call overwrites the earlier one.
     */
    public static void setOnPatientListener(OnPatientSelectedListener onPatientListener) {
        DoctorHomePageActivity.onPatientListener = onPatientListener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on destroy so the static field does not outlive this page's dialog views.
        onPatientListener = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked: any return that carries data under REQUEST_CODE_PATIENT
        // is taken as a selection.
        if (data != null) {
            if (requestCode == REQUEST_CODE_PATIENT) {
                who = data.getStringExtra("patientName");
                pId = data.getStringExtra("patientId");
                if (onPatientListener != null) {
                    onPatientListener.getPatient(pId, who);
                }
            }
        }
    }
}
