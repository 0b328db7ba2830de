/*
 * Lets the user edit a contact's remark name, phone, company, position, address and description,
 * then posts them to the server. initSuccessView inflates and binds the layout and copies the
 * intent extras into fields. initData prefills the edit boxes from those fields, and the
 * right-hand text acts as the save button. Saving sends the trimmed inputs. On the success message
 * it writes the new remark name and the unchanged avatar to the local user cache, then closes.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.MarksBean;
import medical.gzmedical.com.companyproject.cache.UserCacheManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class MarksActivity extends BaseActivity {
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.tv_rightText)
    TextView mRightText;
    @BindView(R.id.et_marks)
    EditText mMarks;
    @BindView(R.id.et_phoneNum)
    EditText mPhoneNum;
    @BindView(R.id.et_company)
    EditText mCompany;
    @BindView(R.id.et_position)
    EditText mPosition;
    @BindView(R.id.et_friendAddress)
    EditText mFriendAddress;
    @BindView(R.id.et_description)
    EditText mDescription;
    /**
     * Only forwarded to the user cache on a successful save; it is neither shown nor editable
     * here.
     */
    private String avatarUrl;
    /**
     * These six values are the starting values from the intent and are used only to prefill the
     * edit boxes; saving reads the boxes, not these fields.
     */
    private String phone;
    private String marks;
    private String address;
    private String describe;
    private String company;
    private String position;
    /**
     * Contact id, sent as friend_number and used as the cache key; it is the same for the whole
     * life of the screen.
     */
    private String friendIm;

    @Override
    protected View initSuccessView() {
        View rooView = View.inflate(this, R.layout.activity_marks, null);
        // Binding fills the @BindView fields that initData and initListener dereference, so it
        // must stay ahead of any view access.
        ButterKnife.bind(this, rooView);

        // Missing extras come back as null, and setText(null) then shows an empty box rather than
        // failing.
        friendIm = getIntent().getStringExtra("friendIm");
        avatarUrl = getIntent().getStringExtra("avatar_url");
        phone = getIntent().getStringExtra("phone");
        marks = getIntent().getStringExtra("marks");
        address = getIntent().getStringExtra("address");
        describe = getIntent().getStringExtra("describe");
        company = getIntent().getStringExtra("company");
        position = getIntent().getStringExtra("position");

        return rooView;
    }

    @Override
    public void initData() {
        mTitle.setText("备注信息");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("保存");
        mRightText.setTextColor(getResources().getColor(R.color.blue));
        mMarks.setText(marks);
        mPhoneNum.setText(phone);
        mDescription.setText(describe);
        mPosition.setText(position);
        mCompany.setText(company);
        mFriendAddress.setText(address);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(v -> finish());

        // The right-hand title text is the save action; each tap sends a new request.
        mRightText.setOnClickListener(v -> saveDatas());
    }

    /**
     * Reads every box trimmed and sends them all, including empty strings, with no validation;
     * these locals shadow the fields of the same names.
     */
    private void saveDatas() {
        String marks = mMarks.getText().toString().trim();
        String describe = mDescription.getText().toString().trim();
        String phone = mPhoneNum.getText().toString().trim();
        String company = mCompany.getText().toString().trim();
        String position = mPosition.getText().toString().trim();
        String address = mFriendAddress.getText().toString().trim();

        String url = "http://api.example/api/im2/remarkFriend";

        // my_number is whatever Utils stores under the im_user key; the other parameters come
        // straight from the inputs above.
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("my_number", Utils.getValue("im_user")),
                new OkHttpClientManager.Param("friend_number", friendIm),
                new OkHttpClientManager.Param("remark_name", marks),
                new OkHttpClientManager.Param("describe", describe),
                new OkHttpClientManager.Param("mobile", phone),
                new OkHttpClientManager.Param("company", company),
                new OkHttpClientManager.Param("position", position),
                new OkHttpClientManager.Param("address", address)};
        // The parsed reply reaches onSuccess as its second argument, which is cast to MarksBean.
        CommontNetMethod.getReturnResult(url, params, MarksBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {
                MarksBean info = (MarksBean) object;
                // A null bean or empty message skips the cache update, but the screen still closes
                // below.
                if (info != null && !TextUtils.isEmpty(info.getMsg())) {
                    if (info.getMsg().equals("操作成功")) {
                        // Here marks is the trimmed input, not the field, so the cache gets the
                        // newly typed name; avatarUrl is the value passed in at start.
                        changeUserLocalNick(friendIm, marks, avatarUrl);
                    }
                }
                // Runs on every success callback, so a reply whose message is not the exact
                // success text also closes the screen without any notice.
                finish();
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the screen stays open with the inputs kept, so the user can tap save
                // again.
                UIUtils.centerToast(errorMsg);
            }
        });

    }

    /**
     * Stores nick and avatar under easeId in UserCacheManager, which is how the edited remark
     * reaches other screens.
     */
    private void changeUserLocalNick(String easeId, String nick, String avatar) {
        UserCacheManager.save(easeId, nick, avatar);
    }
}
