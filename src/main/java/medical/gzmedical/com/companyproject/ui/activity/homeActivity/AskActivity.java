/*
 * Collects a quick medical question (who the patient is, a department, symptom text, history, an
 * allergy choice and optional symptom tags) and submits it to the server. Patient and department
 * come back from picker screens through onActivityResult. The allergy radio group and the tag flow
 * layout update fields as the user acts. The next button checks patient, department and symptom
 * before commitProblem sends everything. mVals keeps the 添加 entry at its end until it is tapped,
 * which reveals the add panel; adding a tag puts the entry back, and a successful submit opens the
 * doctor order screen.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.FamousDoctorOrderActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.HomeContactListActivity;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.FlowLayout;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagAdapter;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class AskActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    TextView mKeshi;//科室
    RelativeLayout mDepartment;
    RelativeLayout mConsultant;
    TextView mForWho;//谁为患者
    TagFlowLayout mFlowLayout;
    RadioGroup mRgGroup;
    Button mNext;
    EditText mSymptom;
    EditText mMedicalHistory;
    LinearLayout mAddTag;
    EditText mTAG;
    Button mBtnAddTag;

    List<String> mVals;//tag数据
    /**
     * Set only when the patient picker returns both a name and an id, and sent as patient_id.
     */
    private String patientId;
    /**
     * Patient name from the picker; a non-empty value is the first thing the next button requires.
     */
    private String who;
    private final int REQUEST_CODE_PATIENT = 1;//选择就诊人请求码
    private String keshiId;//科室id
    /**
     * Defaults to "1", the same value the no button sets; the yes button sets "2".
     */
    private String allergy = "1";
    /**
     * Filled from the medical history box only at submit time.
     */
    private String history = "";
    /**
     * Selected tag texts joined with commas, rebuilt by the select listener and cleared whenever
     * the tag adapter is rebuilt.
     */
    private String help = "";

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_ask, null);
        ButterKnife.bind(this, view);
        mTitle.setText("快速提问");
        // Keeps the soft keyboard hidden when the screen opens, even though the layout holds edit
        // boxes.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    @Override
    public void initData() {
        //初始化标签数据
        mVals = new ArrayList<>();
        mVals.add("出汗过多");
        mVals.add("胸口酸痛");
        mVals.add("发热（体温升高）");
        mVals.add("寒战");
        mVals.add("感觉房间在旋转");
        // This last entry acts as the add button: the click listener treats the final position as
        // a request to add a tag.
        mVals.add("添加");
        setTagAdapter();
    }

    private void setTagAdapter() {
        // A new adapter is set each time the list changes, so every call redraws all tags from
        // mVals.
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) View.inflate(UIUtils.getContext(), R.layout.view_tag_textview2, null);
                tv.setText(o);
                return tv;
            }
        });
        // Clearing help here means a rebuilt tag list starts with no selection text until the user
        // selects again.
        help = "";
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mConsultant.setOnClickListener(this);
        mDepartment.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mRgGroup.setOnCheckedChangeListener(new OnCheckedChangeListenerImpl());
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the last position reacts. It removes the add entry, rebuilds the tags and
                // reveals the text box for a new tag.
                if (position == mVals.size() - 1) {
                    mAddTag.setVisibility(View.VISIBLE);
                    mVals.remove(mVals.size() - 1);
                    setTagAdapter();
                    mFlowLayout.setClickable(false);
                }
                return true;
            }
        });

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                // Rebuilt from scratch on every selection change rather than updated one tag at a
                // time.
                help = "";
                List<String> list = new ArrayList<>();
                for (Integer pos : selectPosSet) {
                    // The last position is skipped, because that is where the add entry sits.
                    if (pos != mVals.size() - 1) {
                        list.add(mVals.get(pos));
                    }
                }
                //遍历选择过的标签，拼接字符串
                for (int i = 0; i < list.size(); i++) {
                    if (i == (list.size() - 1)) {
                        help = help + list.get(i);
                    } else {
                        help = help + list.get(i) + ",";
                    }
                }
            }
        });

        mBtnAddTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = mTAG.getText().toString();
                // An empty box does nothing, leaving the panel open and the add entry absent.
                if (UIUtils.isNotNullOrEmptyText(tag)) {
                    //把新的标签放入mVals
                    mVals.add(tag);
                    // Appending the add entry after the new tag keeps it last, where the click
                    // listener looks for it.
                    mVals.add("添加");

                    //刷新FlowLayout
                    setTagAdapter();
                    mTAG.setText("");
                    mAddTag.setVisibility(View.GONE);
                    mFlowLayout.setClickable(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.rl_department:
                // Request code 5 is matched in onActivityResult to read keshi_name and keshi_id.
                startActivityForResult(new Intent(UIUtils.getContext(), SelectKeshiActivity.class), 5);
                break;
            case R.id.rl_consultant:
                String value = Utils.getValue("user_id");
                // Without a stored user_id the login screen opens instead, with no result
                // expected, so the patient stays unset.
                if (value == null || value.length() <= 0) {
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                } else {
                    startActivityForResult(new Intent(UIUtils.getContext(), HomeContactListActivity.class), REQUEST_CODE_PATIENT);
                }
                break;
            case R.id.btn_next:
                // Checks run in the order patient, department, symptom. The first missing one
                // shows a toast and stops, so commitProblem runs only when all three are present;
                // history and tags may be empty.
                if (who == null || who.length() < 1) {
                    UIUtils.toast("请选择为谁咨询");
                    break;
                }
                if (mKeshi.getText() == null || mKeshi.getText().length() < 1) {
                    UIUtils.toast("请选择科室");
                    break;
                }
                if (mSymptom.getText() == null || mSymptom.getText().length() < 1) {
                    UIUtils.toast("请填写症状描述");
                    break;
                }
                commitProblem();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker closed without returning an intent leaves all fields unchanged.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PATIENT:
                    who = data.getStringExtra("patientName");
                    // The label and patientId change only when both the name and the id are
                    // non-empty.
                    if (!TextUtils.isEmpty(who) && !TextUtils.isEmpty(data.getStringExtra("patientId"))) {
                        mForWho.setText(who);
                        patientId = data.getStringExtra("patientId");
                    }
                    break;
                case 5:
                    String keshi_name = data.getStringExtra("keshi_name");
                    // Department name and id are applied together, and only when both are present.
                    if (!TextUtils.isEmpty(keshi_name) && !TextUtils.isEmpty(data.getStringExtra("keshi_id"))) {
                        mKeshi.setText(keshi_name);
                        keshiId = data.getStringExtra("keshi_id");
                    }
                    break;
            }
        }
    }

    /**
     * Sends the user id, the chosen patient and department ids, the symptom text, history, the
     * allergy flag and the joined tags as one request.
     */
    private void commitProblem() {
        final String user_id = Utils.getValue("user_id");
        String content = mSymptom.getText().toString();
        // History is read here rather than on each keystroke, so the box's text at submit time is
        // what gets sent.
        history = mMedicalHistory.getText().toString();
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", user_id),
                new OkHttpClientManager.Param("patient_id", patientId),
                new OkHttpClientManager.Param("keshi", keshiId),
                new OkHttpClientManager.Param("content", content),
                new OkHttpClientManager.Param("history", history),
                new OkHttpClientManager.Param("allergy", allergy),
                new OkHttpClientManager.Param("help", help)};

        // On success it opens the doctor order screen with type 1. On failure it only shows a
        // toast, leaving the form filled for another try.
        CommontNetMethod.upLoad("https://api.medical.example/api/user/problem_add", params,
                new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object o) {
                        startActivity(new Intent(UIUtils.getContext(), FamousDoctorOrderActivity.class).putExtra("type", 1));
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        UIUtils.toast("提交失败");
                    }
                });
    }

    /**
     * Keeps allergy in step with the radio group; any other id leaves it unchanged.
     */
    class OnCheckedChangeListenerImpl implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.rbtn_allergic_yes:
                    allergy = "2";
                    break;
                case R.id.rbtn_allergic_no:
                    allergy = "1";
                    break;
            }
        }
    }
}
