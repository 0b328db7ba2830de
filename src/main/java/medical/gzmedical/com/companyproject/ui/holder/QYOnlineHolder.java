/*
 * Binds one doctor to a list row for online consultation: refreshHolderView fills the avatar,
 * name, title, hospital, specialties and two satisfaction scores, then wires the row and the
 * consult button. Tapping the row opens the doctor's detail page. Tapping consult either asks the
 * user to log in or opens a form dialog. The dialog's patient is picked in
 * HomeContactListActivity, which is started from the Activity given to the constructor, and the
 * choice comes back through a listener set on QYOnlineActivity into the who and pId fields. Submit
 * checks the title and patient, then hands the form to DoOperateDoctorUtils.doSubmit.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.listener.OnPatientSelectedListener;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.DoctorIntroDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.QYOnlineActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.HomeContactListActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.utils.DoOperateDoctorUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class QYOnlineHolder extends BaseHolder<DoctorBean> {
    private DoctorBean mDoctor;
    /**
     * Bound views stay package-private so QYOnlineHolder_ViewBinding, in the same package, can
     * assign them when ButterKnife.bind runs in initHolderView.
     */
    CircleImageView mHeadView;
    TextView mName;
    TextView mPosition;
    TextView mHospital;
    TextView mGoodAt;
    Button mConsult;
    TextView mPercentage;
    TextView mPercentage2;
    private View view;
    private Context mContext;
    private Dialog dialog;
    private StringBuilder mGoodAtStr;
    private  Activity activity;
    /**
     * Request code for the patient picker; the result is delivered to the hosting Activity, not to
     * this holder.
     */
    private final int REQUEST_CODE_PATIENT = 1;
    private String who;//哪一个患者
    /**
     * Id of the chosen patient; null until the picker reports one, and reset to null each time the
     * dialog opens, so submit refuses until a patient is chosen for that dialog.
     */
    private String pId;
    private String doctorName;

    /**
     * Needs an Activity rather than a plain Context because the patient picker is started with
     * startActivityForResult on it.
     */
    public QYOnlineHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View initHolderView() {
        view =View.inflate(UIUtils.getContext(),R.layout.item_mjqy_doctor,null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void refreshHolderView(Context context,DoctorBean bean) {
        mContext = context;
        this.mDoctor = bean;
        Glide.with(context).load(bean.getHead_img()).into(mHeadView);
        mName.setText(bean.getTruename());
        doctorName = bean.getTruename();
        mPosition.setText(bean.getPositional());
        mHospital.setText(bean.getName());
        // Every disease name is followed by a space: names A and B give "擅长: A B ", and an empty
        // list gives just "擅长: ".
        mGoodAtStr = new StringBuilder();
        for (DiseaseBean dis : bean.getDisease_list()) {
            mGoodAtStr.append(dis.getName() + " ");
        }
        mGoodAt.setText("擅长: " + mGoodAtStr);
        // Scores are shown as plain numbers followed by the suffix, e.g. a hospital score of 95
        // shows "95%满意".
        mPercentage.setText(bean.getHospital_score() + "%满意");
        mPercentage2.setText(bean.getService_score() + "%满意");

        // Runs on every refresh; setOnClickListener replaces the previous listener, so a recycled
        // row keeps one handler that uses the latest mDoctor and mContext.
        initListener();
    }

    private void initListener() {
        mConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in users get the form; others see a prompt whose positive button
                // opens LoginActivity and whose negative button just closes it.
                if (Utils.isLogin()) {
                    showDialog();
                } else {
                    new AlertDialog.Builder(mContext).setTitle("请先登录")
                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                }
                            })
                            .setNegativeButton("取消",null)
                            .show();
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(UIUtils.getContext(), DoctorIntroDetailActivity.class)
                    .putExtra("doctor_id", mDoctor.getId()));
            }
        });
    }

    /**
     * 提交请求的方法封装在utils包中
     */
    private void showDialog() {
        //创建dialog
        dialog = new Dialog(mContext);
        // Clearing the selection here keeps a patient chosen in an earlier dialog from being
        // submitted with this one.
        pId = null;
        who = null;
        //加载布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_commit_content, null);
        dialog.setCancelable(false);//点击空白不能取消dialog
        //去掉默认的title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置布局
        dialog.setContentView(contentView);
        //在window上设置dialog的属性
        Window window = dialog.getWindow();
        //把设置的属性赋值window
        window.setAttributes(window.getAttributes());
        //设置宽高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();


        EditText consultTitle = (EditText) contentView.findViewById(R.id.et_consultTitle);
        EditText discribe = (EditText) contentView.findViewById(R.id.et_discribe);
        EditText needWhat = (EditText) contentView.findViewById(R.id.et_needWhat);
        final RelativeLayout selectPatient = (RelativeLayout) contentView.findViewById(R.id.rl_selectPatient);
        final TextView selectPatient2 = (TextView) contentView.findViewById(R.id.tv_selectPatient);
        Button submit = (Button) contentView.findViewById(R.id.btn_submit);
        Button cancel = (Button) contentView.findViewById(R.id.btn_cancel);


        selectPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener registered next on QYOnlineActivity is how the chosen patient
                // reaches this holder once the picker returns to the hosting Activity.
                activity.startActivityForResult(new Intent(UIUtils.getContext(), HomeContactListActivity.class), REQUEST_CODE_PATIENT);
                QYOnlineActivity.setOnPatientListener(new OnPatientSelectedListener() {
                    @Override
                    public void getPatient(String patientId,final String who) {
                        // The selection is stored on the holder, where submit reads pId, and the
                        // patient's name is shown in the dialog's patient field.
                        QYOnlineHolder.this.who = who;
                        QYOnlineHolder.this.pId = patientId;
                        selectPatient2.setText(who);
                    }
                });
            }
        });
        
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are read at tap time; only the title and the patient are required, so the
                // description and needs may be empty strings.
                String title = consultTitle.getText().toString();
                String dis = discribe.getText().toString();
                String need = needWhat.getText().toString();
                //进行非空判断，并提交
                if (TextUtils.isEmpty(title)) {
                    UIUtils.centerToast("请填写咨询标题");
                } else {
                    if (!UIUtils.isNotNullOrEmptyText(pId)) {
                        UIUtils.centerToast("请选择患者");
                    } else {
                        // Passes the hosting Activity and this dialog along with the doctor's name
                        // and id, plus the three texts and the patient id.
                        DoOperateDoctorUtils.doSubmit(activity,dialog,doctorName,title, dis, need, pId,mDoctor.getId());
                    }
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Since the dialog is not cancelable, this button is how the user leaves it
                // without submitting.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
