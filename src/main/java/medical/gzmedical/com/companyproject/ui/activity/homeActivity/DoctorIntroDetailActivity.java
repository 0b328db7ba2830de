/*
 * Shows a doctor's profile page with the header details, the first comments, the online
 * consultation records and a top-right popup menu, and lets the user follow or unfollow, rate,
 * share or send a consultation. init stores the doctor_id that initServerData uses to fill
 * mDoctor, commList and mOnlineConsultList. initData and the click handlers then read those
 * fields, so they rely on a SUCCESS load. The follow state lives only in the makeAttention label,
 * which checkIsAttentionDoctor, concern and cancel change before calling refreshPopup. The
 * consultation dialog keeps the picked patient in patientId and who, which onActivityResult sets.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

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
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.CheckAttentionBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.DoctorCommBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.OnlineConsultRecordBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.ActionItem;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.HomeContactListActivity;
import medical.gzmedical.com.companyproject.ui.holder.DoctorCommHolder;
import medical.gzmedical.com.companyproject.ui.holder.OnlineConsultHolder;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.ExpandableTextView;
import medical.gzmedical.com.companyproject.ui.view.PopupMenu;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.DoOperateDoctorUtils;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 医生简介
 */

public class DoctorIntroDetailActivity extends BaseActivity implements View.OnClickListener, ObservableScrollViewCallbacks {
    /**
     * The bound view fields below are filled when ButterKnife.bind runs in initSuccessView, so
     * they are null before that call.
     */
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_more)
    ImageView mMore;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.civ_head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.tv_name)
    TextView mDoctorName;
    @BindView(R.id.tv_tag)
    TextView mTag;
    @BindView(R.id.tv_hospital)
    TextView mHospital;
    @BindView(R.id.tv_hospital_satisfy)
    TextView mHospitalScore;
    @BindView(R.id.tv_service_satisfy)
    TextView mServiceScore;
    @BindView(R.id.et_summary)
    TextView mSummary;
    @BindView(R.id.et_goodAtArea)
    ExpandableTextView mGoodAt;
    @BindView(R.id.tv_online_consult_num)
    TextView mOnlineConsult;
    @BindView(R.id.tv_comment_num)
    TextView mCommNum;
    @BindView(R.id.tv_look_comment)
    TextView mCheckAllComm;
    @BindView(R.id.rl2)
    RelativeLayout mRl2;
    @BindView(R.id.lv_consult)
    ListView mLvConsult;
    @BindView(R.id.lv_comment)
    ListView mCommentList;
    @BindView(R.id.rl_allComment)
    RelativeLayout mAllComment;
    @BindView(R.id.rl_onlineConsult)
    RelativeLayout mRlOnlineConsult;
    @BindView(R.id.btn_online)
    Button mOnline;
    @BindView(R.id.btn_vote)
    Button mVote;
    @BindView(R.id.sc)
    ObservableScrollView mSc;
    /**
     * search_02 holds the mRl2 bar while the page is scrolled above layoutTop, and onScrollChanged
     * moves the bar into search_01 once the scroll passes it.
     */
    @BindView(R.id.search_02)
    LinearLayout search02;
    @BindView(R.id.search_01)
    LinearLayout search01;

    /**
     * The item order comes from the addAction calls in initData: 0 is rate, 1 is follow and 2 is
     * share. onItemClick and refreshPopup (which uses index 1) depend on that order.
     */
    private PopupMenu titlePopup;
    /**
     * Serves as both the label of popup item 1 and the follow state: "取消关注" (unfollow) means the
     * doctor is followed, and any other value means a tap will follow.
     */
    private String makeAttention = "加关注";
    /**
     * initData fills this by adding each disease name followed by a space, so diseases A and B
     * give "A B ". Nothing here resets it.
     */
    private StringBuilder mGoodAtStr = new StringBuilder();
    /**
     * init replaces this default with the intent extra, which is null if the starter did not put
     * "doctor_id".
     */
    private String doctor_id = "";
    private OnlineConsultRecordBean mOnlineConsultList;
    private DoctorBean mDoctor;
    private DoctorCommBean commList;
    /**
     * Passed to startActivityForResult for the patient picker and matched again in
     * onActivityResult.
     */
    private final int REQUEST_CODE_PATIENT = 1;
    /**
     * Holds the consultation dialog from the latest showDialog call. It is handed to
     * DoOperateDoctorUtils.doSubmit and dismissed by the cancel button.
     */
    private Dialog dialog;

    /**
     * The id and name of the picked patient. showDialog sets both to null each time it opens, so a
     * submit needs a new pick.
     */
    private String patientId;
    private String who;
    private String doctorName;
    /**
     * The patient label in the current dialog, which onActivityResult updates.
     */
    private TextView selectPatient;
    /**
     * A scroll offset stays 0 until the window first gains focus, so before then every scrollY
     * satisfies scrollY >= layoutTop.
     */
    private int layoutTop;
    private String accountString;

    @Override
    public void init() {
        // Reads the doctor id extra that the other screens use to open this page.
        doctor_id = getIntent().getStringExtra("doctor_id");
    }

    @Override
    public View initSuccessView() {
        // Inflates the page and binds the annotated fields to it. The popup starts empty, and
        // initData adds its items.
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_doctor_intro_detail, null);
        ButterKnife.bind(this, view);
        mMore.setVisibility(View.VISIBLE);
        titlePopup = new PopupMenu(DoctorIntroDetailActivity.this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return view;
    }

    /**
     * Returns ERROR when the doctor is missing or has a null id, or when either list comes back
     * null. checkIsAttentionDoctor reports through its listener, and its result does not affect
     * the returned status.
     */
    @Override
    protected LoadingPager.LoadedResult initServerData() {
        mDoctor = ApiUtils.getDoctorDetail(doctor_id);
        if (mDoctor == null || mDoctor.getId() == null) {
            return LoadingPager.LoadedResult.ERROR;
        }
        checkIsAttentionDoctor(mDoctor.getId());
        commList = ApiUtils.getmDoctorCommList(mDoctor.getId(), "1");
        mOnlineConsultList = ApiUtils.getOnlineConsultRecordList(mDoctor.getId());
        if (commList == null || mOnlineConsultList == null) {
            return LoadingPager.LoadedResult.ERROR;
        }
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        // The hospital and service scores get a percent and "satisfied" suffix, so a
        // hospital_score of 98 shows "98%满意".
        if (mDoctor != null) {
            Glide.with(UIUtils.getContext()).load(mDoctor.getHead_img()).into(mHeadImg);
            LogUtils.e(mDoctor.getHead_img());
            mDoctorName.setText(mDoctor.getTruename());
            doctorName = mDoctor.getTruename();
            mTag.setText(mDoctor.getPositional());
            mHospital.setText(mDoctor.getName());
            mHospitalScore.setText(mDoctor.getHospital_score() + "%满意");
            mServiceScore.setText(mDoctor.getService_score() + "%满意");
            for (DiseaseBean diseaseBean : mDoctor.getDisease_list()) {
                mGoodAtStr.append(diseaseBean.getName() + " ");
            }
            mSummary.setText(mDoctor.getIntroduction());
            mGoodAt.setText(mGoodAtStr);

            mOnlineConsult.setText("在线问诊（" + mOnlineConsultList.getAsk_count() + ")");
            mCommNum.setText("TA的评价 （" + commList.getComment_count() + "）");
            // This compares the count as a string, so only the exact text "0" hides the "see all
            // comments" link.
            if (commList.getComment_count().equals("0")) {
                mCheckAllComm.setVisibility(View.INVISIBLE);
            }
        }
        // The last argument is the maxCount handed to SuperBaseAdapter: 2 for comments here and 3
        // for consultation records on the next line.
        mCommentList.setAdapter(new CommentAdapter(UIUtils.getContext(), mCommentList, commList.getComment_list(), 2));
        mLvConsult.setAdapter(new OnlineConsultAdapter(UIUtils.getContext(), mLvConsult, mOnlineConsultList.getAsk_list(), 3));
        /**
         * 关注等右上角菜单的设置
         */
        titlePopup.addAction(new ActionItem(this, "我要点评"));
        // Takes the follow label at this moment. Later changes reach the menu only through
        // refreshPopup.
        titlePopup.addAction(new ActionItem(this, makeAttention));
        titlePopup.addAction(new ActionItem(this, "分享"));
    }


    /**
     *改变标题栏关注信息
     */
    private void refreshPopup() {
        // Overwrites the title of action index 1 in place and does nothing before the popup
        // exists. It relies on the follow item being the second one added.
        if (titlePopup != null) {
            titlePopup.getAction(1).mTitle = makeAttention;
        }
    }

    @Override
    public void initListener() {
        // Every row opens ConsultRecordActivity, and no record or doctor id is passed with it.
        mLvConsult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(UIUtils.getContext(), ConsultRecordActivity.class));
            }
        });

        // Registers this activity for scroll events so onScrollChanged can move the bar.
        mSc.setScrollViewCallbacks(this);
        mBack.setOnClickListener(this);
        mMore.setOnClickListener(this);
        mOnline.setOnClickListener(this);
        mVote.setOnClickListener(this);
        mAllComment.setOnClickListener(this);
        mRlOnlineConsult.setOnClickListener(this);
        /**
         * 右上角pupmenu监听
         */
        titlePopup.setItemOnClickListener(new PopupMenu.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Cases 0 and 1 need a login. Without one, both show a prompt whose positive
                // button opens LoginActivity.
                switch (position) {
                    case 0:
                        if (Utils.isLogin()) {
                            startActivity(new Intent(UIUtils.getContext(), VoteForDoctorActivity.class)
                                    .putExtra("doctor_id", mDoctor.getId()));
                        } else {
                            new AlertDialog.Builder(DoctorIntroDetailActivity.this).setTitle("请先登录")
                                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }

                        break;

                    case 1:
                        if (Utils.isLogin()) {
                            // Picks the action from the label text: a followed doctor goes to the
                            // unfollow confirmation, and anything else sends a follow request.
                            if (makeAttention.equals("取消关注")) {
                                cancelFollow();
                            } else {
                                concern();
                            }

                        } else {
                            new AlertDialog.Builder(DoctorIntroDetailActivity.this).setTitle("请先登录")
                                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }

                        break;
                    case 2:
                        // Shares a fixed title, text, link and icon instead of anything about this
                        // doctor.
                        UIUtils.shareOut(DoctorIntroDetailActivity.this,"医健APP","医健医疗","医健医疗","http://medapp.example/","http://demo.medapp.example/newedition/images/tab6-ioc.png");
                        break;
                }
            }
        });
    }

    /**
     * doctor_id 提交
     */
    private void concern() {
        // The params are built on the calling thread before the task is queued, so the worker
        // reads fixed user and doctor ids.
        final OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("doctor_id", mDoctor.getId())
        };
        // The request runs on the normal thread pool, and each result goes back through
        // runOnUiThread because it changes views and shows toasts. A status of "1" switches the
        // label to unfollow and shows the server message. Any other status shows the error only if
        // it is not empty, and a null response shows web_error.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final ResponseBean response = new CommonProtocol().load("http://api.medapp.example/api/user/doctor_follow", params);
                if (response != null) {
                    if (response.getStatus().equals("1")) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                makeAttention = "取消关注";
                                refreshPopup();
                                UIUtils.centerToast(response.getMsg());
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
                            UIUtils.toast(getString(R.string.web_error));
                        }
                    });

                }
            }
        });
    }

    /**
     * 取消关注
     */
    private void cancelFollow() {
        // Only the positive button calls cancel. The negative button has a null listener, so it
        // just closes the dialog the way AlertDialog buttons do.
        new AlertDialog.Builder(this).setTitle("确定取消关注此医生？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel(dialog);
                    }
                }).setNegativeButton("取消", null).show();

    }

    //取消
    private void cancel(final DialogInterface dialog) {
        // Mirrors concern but calls the unfollow endpoint. On status "1" it resets the label to
        // follow and dismisses the confirmation dialog. Other statuses toast getError as is, and a
        // null response shows a fixed network-error text.
        final OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("doctor_id", mDoctor.getId())
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final ResponseBean response = new CommonProtocol().load("http://api.medapp.example/api/user/cancel_doctor_follow", params);
                if (response != null) {
                    if (response.getStatus().equals("1")) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                makeAttention = "加关注";
                                refreshPopup();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(response.getError());
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast("网络错误");
                        }
                    });
                }
            }
        });
    }

    /**
     * 如果已经关注医生 ,修改popupmenu中的文字
     *
     * @param id
     */
    private void checkIsAttentionDoctor(String id) {
        // Sends only the doctor id. A msg of "1" marks the doctor as followed, and any other
        // non-empty msg marks them as not followed.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("doctor_id", id),
        };
        CommontNetMethod.getReturnResult("http://api.medapp.example/api/user/doctor_follow_info", params, CheckAttentionBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object o) {
                CheckAttentionBean data = (CheckAttentionBean) o;
                // A null bean or an empty msg leaves the current label alone, and onFailed ignores
                // errors, so the label keeps its default.
                if (data != null && UIUtils.isNotNullOrEmptyText(data.getMsg())) {
                    if (data.getMsg().equals("1")) {
                        makeAttention = "取消关注";
                        refreshPopup();
                    } else {
                        makeAttention = "加关注";
                        refreshPopup();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 在线问诊适配器
     */
    private class OnlineConsultAdapter extends SuperBaseAdapter<OnlineConsultRecordBean.RecordList> {
        /**
         * Each row gets an OnlineConsultHolder, and the row count is capped by maxCount.
         */
        public OnlineConsultAdapter(Context context, AbsListView absListView, List<OnlineConsultRecordBean.RecordList> dataSource, int maxCount) {
            super(context, absListView, dataSource, maxCount);
        }

        @Override
        public BaseHolder<OnlineConsultRecordBean.RecordList> getSpecialHolder() {
            return new OnlineConsultHolder();
        }
    }

    /**
     * 全部评价条目适配器
     */
    private class CommentAdapter extends SuperBaseAdapter<DoctorCommBean.DoctorCommList> {

        /**
         * Each comment row gets a DoctorCommHolder, and the row count is capped by maxCount.
         */
        public CommentAdapter(Context context, AbsListView absListView, List<DoctorCommBean.DoctorCommList> dataSource, int maxCount) {
            super(context, absListView, dataSource, maxCount);
        }

        @Override
        public BaseHolder<DoctorCommBean.DoctorCommList> getSpecialHolder() {
            return new DoctorCommHolder();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id. The comment link, consultation link and vote button pass the
        // doctor id on, and btn_online opens the consultation dialog.
        switch (v.getId()) {
            case R.id.rl_allComment:
                startActivity(new Intent(UIUtils.getContext(), VoteAllCommentActivity.class)
                        .putExtra("doctor_id", mDoctor.getId()));
                break;
            case R.id.rl_onlineConsult:
                startActivity(new Intent(UIUtils.getContext(), OnlineConsultRecordActivity.class)
                        .putExtra("doctor_id", mDoctor.getId()));
                break;
            case R.id.iv_more:
                titlePopup.show(v);
                break;
            case R.id.btn_online:
                showDialog();
                break;
            case R.id.exist:
                finish();
                break;
            case R.id.btn_vote:
                startActivity(new Intent(UIUtils.getContext(), VoteForDoctorActivity.class)
                        .putExtra("doctor_id", mDoctor.getId()));
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Sets the threshold every time the window gains focus.
            layoutTop = 480;
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // The parent checks make the bar move only when the scroll crosses layoutTop. With
        // layoutTop 480, a scrollY of 500 moves it into search_01 and shows the doctor's name, and
        // scrolling back to 300 returns it to search_02 and clears the title. removeView must come
        // before addView because Android will not add a view that still has a parent.
        if (scrollY >= layoutTop) {
            if (mRl2.getParent() != search01) {
                search02.removeView(mRl2);
                search01.addView(mRl2);
                mTitle.setText(mDoctor.getTruename());
            }

        } else {
            if (mRl2.getParent() != search02) {
                search01.removeView(mRl2);
                search02.addView(mRl2);
                mTitle.setText("");
            }
        }

    }

    /**
     * Left empty; the scroll callback interface requires it.
     */
    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }


    private void showDialog() {
        // Builds a new dialog on each call. Because it cannot be cancelled, only the cancel button
        // or doSubmit, which gets the dialog, can close it.
        dialog = new Dialog(DoctorIntroDetailActivity.this);
        patientId = null;
        who = null;
        View view = LayoutInflater.from(DoctorIntroDetailActivity.this).inflate(R.layout.dialog_commit_content, null);
        dialog.setCancelable(false);
        // This must come before setContentView, because Android rejects window features requested
        // after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();

        dialogWindow.setAttributes(dialogWindow.getAttributes());
        // Makes the dialog as wide as the screen and as tall as its content.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText consultTitle = (EditText) view.findViewById(R.id.et_consultTitle);
        final EditText discribe = (EditText) view.findViewById(R.id.et_discribe);
        final EditText needWhat = (EditText) view.findViewById(R.id.et_needWhat);

        RelativeLayout toSelectPatient = (RelativeLayout) view.findViewById(R.id.rl_selectPatient);
        selectPatient = (TextView) view.findViewById(R.id.tv_selectPatient);


        Button submit = (Button) view.findViewById(R.id.btn_submit);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);

        //跳转到选择患者界面
        toSelectPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(UIUtils.getContext(), HomeContactListActivity.class), REQUEST_CODE_PATIENT);
                // This writes the current value of who at once. The picked name arrives later
                // through onActivityResult.
                selectPatient.setText(who);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titleText = consultTitle.getText().toString();
                String describeText = discribe.getText().toString();
                String needWhatText = needWhat.getText().toString();
                // Checks run in order: the title must not be empty, then a patient id must be set.
                // The description and needs fields may be left empty.
                if (TextUtils.isEmpty(titleText)) {
                    UIUtils.centerToast("请填写咨询标题");
                } else if (!UIUtils.isNotNullOrEmptyText(patientId)) {
                    UIUtils.centerToast("请选择患者");
                } else {
                    DoOperateDoctorUtils.doSubmit(DoctorIntroDetailActivity.this, dialog, doctorName, titleText, describeText,needWhatText, patientId, mDoctor.getId());


                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog that this showDialog call created.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no intent are ignored whatever the resultCode is. For the patient request,
        // this stores the name and id that the submit check reads.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_PATIENT:
                    who = data.getStringExtra("patientName");
                    patientId = data.getStringExtra("patientId");
                    selectPatient.setText(who + "");
                    break;
            }
        }
    }
}
