/*
 * Settings screen for one chat contact, opening remark editing, a QR card, reporting, blacklisting
 * and friend deletion. initSuccessView reads friendIm and the profile extras and takes a contact
 * list snapshot. onClick dispatches by view id. It forwards the same extras to MarksActivity and
 * passes friendIm as the QR payload. Deleting confirms through DialogUtil; on the success reply it
 * toasts, opens MainActivity and reloads contacts from the server. Blacklisting confirms through a
 * dialog, then hands friendIm to EMUtils.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.DeleteFriendBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogListener;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.EMUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class MessageSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.ll_setMarksAndDescribe)
    LinearLayout mSetMarksAndDescriba;
    @BindView(R.id.ll_sendCard)
    LinearLayout mSendCard;
    @BindView(R.id.ll_report)
    LinearLayout mReport;
    @BindView(R.id.ll_addToBlackList)
    LinearLayout mAddToBlackList;
    @BindView(R.id.btn_deleteFriend)
    Button mDeleteFriend;
    /**
     * Taken once at creation, so contacts changed later during this screen's life are not seen
     * here.
     */
    private List<EaseUser> easeUserList;
    /**
     * Set to the contact whose username equals friendIm, and only in the delete branch of onClick.
     */
    private EaseUser emUser;
    /**
     * Profile extras kept only to forward to MarksActivity; they are never updated here, so edits
     * saved there are not reflected in later forwards from this instance.
     */
    private String avatarUrl;
    private String phone;
    private String marks;
    private String address;
    private String describe;
    private String company;
    private String position;
    /**
     * Contact id that every action depends on: remark editing, QR payload, blacklist and delete.
     */
    private String friendIm;

    @Override
    protected View initSuccessView() {
        View rootView = View.inflate(this, R.layout.activity_message_setting, null);
        ButterKnife.bind(this, rootView);

        friendIm = getIntent().getStringExtra("friendIm");
        avatarUrl = getIntent().getStringExtra("avatar_url");
        phone = getIntent().getStringExtra("phone");
        marks = getIntent().getStringExtra("marks");
        address = getIntent().getStringExtra("address");
        describe = getIntent().getStringExtra("describe");
        company = getIntent().getStringExtra("company");
        position = getIntent().getStringExtra("position");

        // The delete branch checks this list for null before scanning it.
        easeUserList = EMUtils.getContactList();
        return rootView;
    }

    @Override
    public void initData() {
        mTitle.setText("资料设置");
    }

    @Override
    public void initListener() {
        // All six views share this activity as listener, so each clickable view needs both a
        // registration here and a matching case in onClick.
        mBack.setOnClickListener(this);
        mSetMarksAndDescriba.setOnClickListener(this);
        mSendCard.setOnClickListener(this);
        mReport.setOnClickListener(this);
        mAddToBlackList.setOnClickListener(this);
        mDeleteFriend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.ll_setMarksAndDescribe:
                // The extra keys must match exactly the names MarksActivity reads, for example
                // avatar_url, or that screen shows empty boxes.
                startActivity(new Intent(UIUtils.getContext(), MarksActivity.class)
                        .putExtra("friendIm",friendIm)
                        .putExtra("avatar_url", avatarUrl)
                        .putExtra("marks", marks)
                        .putExtra("phone", phone)
                        .putExtra("position", position)
                        .putExtra("company", company)
                        .putExtra("address", address)
                        .putExtra("describe", describe));
                break;
            case R.id.ll_sendCard:
                // friendIm becomes the QR payload; QRCodeActivity shows a toast instead of an
                // image when it is null or blank.
                startActivity(new Intent(UIUtils.getContext(), QRCodeActivity.class).putExtra("qrcode_string", friendIm));
                break;
            case R.id.ll_report:
                // ReportActivity is started without any extras, so it gets no contact id from
                // here.
                startActivity(new Intent(UIUtils.getContext(), ReportActivity.class));
                break;
            case R.id.ll_addToBlackList:
                addToBlackList();
                break;
            case R.id.btn_deleteFriend:
                if (easeUserList != null) {
                    // Linear scan with no break, so when usernames repeat, the last match wins.
                    for (int i = 0; i < easeUserList.size(); i++) {
                        if (easeUserList.get(i).getUsername().equals(friendIm)) {
                            emUser = easeUserList.get(i);
                        }
                    }
                }
                // A null or empty id skips the dialog and shows the failure toast at once.
                if (!TextUtils.isEmpty(friendIm)) {
                    // The dialog gets friendIm and reports the outcome through this listener,
                    // whose object is cast to DeleteFriendBean.
                    DialogUtil.showDeleteFriendDialog(MessageSettingActivity.this, friendIm, new SuccessListener() {
                        @Override
                        public void onSuccess(String response, Object object) {
                            DeleteFriendBean bean = (DeleteFriendBean) object;
                            if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                                // Only the exact success text triggers the toast, navigation and
                                // refresh; any other reply does nothing visible.
                                if (bean.getMsg().equals("操作成功")) {
                                    UIUtils.centerToast("删除成功");
                                    startActivity(new Intent(MessageSettingActivity.this, MainActivity.class));
                                    try {
                                        // Reloads the contact list from the server after the
                                        // delete; its checked HyphenateException is only printed.
                                        EMClient.getInstance().contactManager().getAllContactsFromServer();
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailed(String errorMsg) {

                        }
                    });
                } else {
                    UIUtils.centerToast("删除好友失败");
                }
                break;

        }
    }

    /**
     * Shows the confirm dialog from DialogUtil with a blacklist caption; only on confirm is
     * friendIm passed to EMUtils.moveToBlacklist, and the content string is ignored.
     */
    private void addToBlackList() {
        DialogUtil.showClearChatHistoryDialog(MessageSettingActivity.this, MessageSettingActivity.this, "加入黑名单", new DialogListener() {
            @Override
            public void onClick(String content) {
                EMUtils.moveToBlacklist(MessageSettingActivity.this, friendIm);
            }
        });
    }
}
