/*
 * Chat settings screen for a single conversation partner. initSuccessView binds the views with
 * ButterKnife and reads the partner id and chat type from the intent. initData fills the header
 * with the partner's avatar and display name, and a single shared onClick routes the taps.
 * Clearing history and blacklisting each go through a DialogUtil confirmation dialog first, and
 * clearing sets RESULT_OK for the caller.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.CreateGroupActivity;
import medical.gzmedical.com.companyproject.ui.view.SwitchView;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogListener;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.EMUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class ChatDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_CODE_CLEAR_SINGLE_HISTORY = 20;
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.titleTV)
    TextView mTitle;
    @BindView(R.id.rl_friend)
    RelativeLayout mFriend;
    @BindView(R.id.head_pic)
    ImageView mHeadPic;
    @BindView(R.id.nick_name)
    TextView mNickName;
    @BindView(R.id.ll_checkChatHistory)
    LinearLayout mCheckChatHistory;
    @BindView(R.id.ll_chatOnTop)
    LinearLayout mChatOnTop;
    @BindView(R.id.ll_msgNoBother)
    LinearLayout mMsgNoBother;
    @BindView(R.id.msg_switch)
    SwitchView mMsgSwitch;
    @BindView(R.id.ll_addToBlackList)
    LinearLayout mAddToBlackList;
    @BindView(R.id.ll_chatFile)
    LinearLayout mChatFile;
    @BindView(R.id.ll_clearChatHistory)
    LinearLayout mClearChatHistory;
    @BindView(R.id.iv_addToGroup)
    ImageView mAddToGroup;
    @BindView(R.id.ll_report)
    LinearLayout mReport;
    private boolean isOpen;

    private String toChatUsername;

    /**
     * Kept as a field but assigned only when history is cleared.
     */
    protected EMConversation conversation;
    private int chatType;
    private String username;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_chat_detail, null);
        ButterKnife.bind(this, view);

        // A missing chatType becomes -1, which clearChatHistory rejects with an error toast. A
        // missing toChatUsername is null, which blocks the profile, clear and blacklist actions.
        toChatUsername = getIntent().getStringExtra("toChatUsername");
        chatType = getIntent().getIntExtra("chatType",-1);
        return view;
    }

    @Override
    public void initData() {

        mTitle.setText("聊天详情");
        isOpen = mMsgSwitch.getIsOpen();

        // If no user info is found, the avatar and name keep whatever the layout shows.
        EaseUser easeUser = EaseUserUtils.getUserInfo(toChatUsername);
        if (easeUser!=null){
            // Only an avatar string longer than 10 characters is passed to Glide; shorter values
            // leave the default image in place.
            if (easeUser.getAvatar()!=null&&easeUser.getAvatar().length()>10) {
                Glide.with(this)
                        .load(easeUser.getAvatar())
                        .into(mHeadPic);
            }
            // Net effect of these three checks: a non-empty nickname wins, otherwise a non-empty
            // username is shown; for example, nickname null and username "u42" gives "u42".
            if (UIUtils.isNotNullOrEmptyText(easeUser.getNickname())){
                mNickName.setText(easeUser.getNickname());
            }
            if (UIUtils.isNotNullOrEmptyText(easeUser.getUsername())){
                mNickName.setText(easeUser.getUsername());
            }
            if (UIUtils.isNotNullOrEmptyText(easeUser.getNickname())){
                mNickName.setText(""+easeUser.getNickname());
            }
        }
    }

    @Override
    public void initListener() {

        mBack.setOnClickListener(this);
        mFriend.setOnClickListener(this);
        mAddToGroup.setOnClickListener(this);
        mCheckChatHistory.setOnClickListener(this);
        mChatOnTop.setOnClickListener(this);
        mMsgNoBother.setOnClickListener(this);
        mAddToBlackList.setOnClickListener(this);
        mChatFile.setOnClickListener(this);
        mClearChatHistory.setOnClickListener(this);
        mReport.setOnClickListener(this);

        mMsgSwitch.setOnSwitchListener(new SwitchView.OnSwitchListener() {
            @Override
            public void onSwitch(boolean bool) {
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.rl_friend:
                // Opens the chat with this partner; without an id the tap does nothing.
                if (UIUtils.isNotNullOrEmptyText(toChatUsername)) {
                    startActivity(new Intent(this, ChatActivity.class).putExtra("userId", toChatUsername));
                }
                break;
            case R.id.ll_report:
                startActivity(new Intent(UIUtils.getContext(), ReportActivity.class));
                break;
            case R.id.ll_clearChatHistory:
                clearChatHistory();
                break;
            case R.id.ll_addToBlackList:
                if (UIUtils.isNotNullOrEmptyText(toChatUsername)) {
                    addToBlackList();
                } else {
                    UIUtils.centerToast("未知错误");
                }
                break;
            case R.id.iv_addToGroup:
                startActivity(new Intent(this, CreateGroupActivity.class).putExtra("userId", toChatUsername));
                break;
        }
    }

    /**
     * Asks for confirmation, then fetches the conversation by partner id and by the type derived
     * from chatType, and clears all of its messages. The activity sets RESULT_OK but is not
     * finished here, so the caller gets the result when this screen closes.
     */
    private void clearChatHistory() {

        DialogUtil.showClearChatHistoryDialog(ChatDetailActivity.this,
                ChatDetailActivity.this, "清除聊天记录", new DialogListener() {
                    @Override
                    public void onClick(String content) {

                        // Both a non-empty partner id and a chat type other than -1 are required,
                        // since EaseCommonUtils derives the conversation type from chatType.
                        if (UIUtils.isNotNullOrEmptyText(toChatUsername) && chatType != -1) {
                            conversation =
                                    EMClient.getInstance().chatManager().getConversation(toChatUsername,
                                            EaseCommonUtils.getConversationType(chatType),
                                            true);
                            if (conversation != null) {
                                conversation.clearAllMessages();
                            }
                            // The empty intent carries no data; only the result code signals that
                            // history was cleared.
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                        } else {
                            UIUtils.centerToast("未知错误");
                        }

                    }
                });


    }

    /**
     * After confirmation, hands the partner id to EMUtils.moveToBlacklist; onClick calls this only
     * when the id is non-empty.
     */
    private void addToBlackList() {
        DialogUtil.showClearChatHistoryDialog(ChatDetailActivity.this,
                ChatDetailActivity.this, "加入黑名单", new DialogListener() {
                    @Override
                    public void onClick(String content) {
                        EMUtils.moveToBlacklist(ChatDetailActivity.this, toChatUsername);
                    }
                });

    }


}
