/*
 * Runs one chat conversation on top of the chat library's chat fragment, using the inherited
 * chatLayout, chatType, conversationId and mContext. The init hooks set up the clipboard,
 * translation language, recall listener, attachment menu and restored draft. They also register
 * LiveDataBus observers that refresh the message list. Attachment-menu clicks start calls, open
 * the group member list, or send custom health-record and doctor-evaluation messages once a server
 * call reports status 1. Taps on those custom bubbles open a web page or the prescription screen,
 * chosen by the body's event. onStop saves the unsent draft per conversation for initData to
 * restore, and chat errors and typing notices are forwarded to an optional listener.
 */
package medical.gzmedical.com.companyproject.ui.fragment.hxFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.ui.EaseVideoCallActivity;
import com.hyphenate.easeui.Constant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.OnRecallMessageResultListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;
import com.melleno.dialog.WToolsDataBindingDialog;
import com.melleno.log.WLog;
import com.melleno.utils.WDeviceUtils;
import com.melleno.utils.WDialogUtils;

import java.util.HashMap;
import java.util.Map;

import medical.gzmedical.com.companyproject.BaseApplication;
import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.HomeContactBean;
import medical.gzmedical.com.companyproject.bean.HomeContactListbean;
import medical.gzmedical.com.companyproject.bean.ResultBean;
import medical.gzmedical.com.companyproject.databinding.DialogDoctorEvaluationBinding;
import medical.gzmedical.com.companyproject.ease.DemoHelper;
import medical.gzmedical.com.companyproject.ease.common.livedatas.LiveDataBus;
import medical.gzmedical.com.companyproject.ease.common.model.EmojiconExampleGroupData;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.PrescribePrescriptionActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.GroupUserListActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Most behaviour hangs off parent callbacks, so chatLayout must be ready before any of these
 * overrides touch it. Recall results come back through the OnRecallMessageResultListener methods
 * once initListener has registered this instance.
 */
public class CharUserFragment extends EaseChatFragment implements OnRecallMessageResultListener {
    private static final String TAG = "CharUserFragment";

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the fragment
     * does rather than the activity.
     */
    private MessageViewModel viewModel;
    /**
     * Null until initView runs.
     */
    protected ClipboardManager clipboard;
    /**
     * Optional host callback. Each forwarding method checks it for null and silently drops the
     * event when none is set.
     */
    private OnFragmentInfoListener infoListener;
    /**
     * Matched against requestCode in onActivityResult; a user-card result leads to
     * sendUserCardMessage.
     */
    private static final int REQUEST_CODE_SELECT_USER_CARD = 20;
    /**
     * Resolved once, when the class is first loaded, through the application context. So
     * BaseApplication.getInstance() must already return the app at that point, and a later
     * language change is not reflected here.
     */
    private static final String[] calls = new String[]{BaseApplication.getInstance().getApplicationContext().getString(R.string.video_call),
            BaseApplication.getInstance().getApplicationContext().getString(R.string.voice_call)};

    /**
     * Matched in onActivityResult to insert the picked username as an @ mention.
     */
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;

    /**
     * Only read by recallSuccess and recallFail, which dismiss it when it is non-null and showing.
     */
    private Dialog dialog;

    @Override
    public void initView() {
        super.initView();
        // getActivity() is dereferenced directly, so this must only run while the fragment is
        // attached.
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Passes the saved translation target language from the app model to the chat layout.
        chatLayout.setTargetLanguageCode(DemoHelper.getInstance().getModel().getTargetLanguage());
    }

    /**
     * Replaces the library's default attachment items with this app's set, built from chatType.
     * Type 1 gets picture, camera, video, voice call, video call, file, health record and doctor
     * evaluation. Any other type gets picture, camera, video, one meeting-call item and file.
     */
    private void resetChatExtendMenu() {
        IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        // 清空默认菜单，重新设定
        chatExtendMenu.clear();
        chatExtendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector,
                R.id.extend_item_picture);
        chatExtendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector,
                R.id.extend_item_take_picture);
        chatExtendMenu.registerMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector,
                R.id.extend_item_video);
        // chatType 1 is treated as a one-to-one chat here and in onChatExtendMenuItemClick.
        if (chatType == 1){
            chatExtendMenu.registerMenuItem("语音聊天", R.drawable.em_chat_voice_call_selector,
                    R.id.extend_item_voice_call);
            chatExtendMenu.registerMenuItem("视频聊天", R.drawable.em_chat_video_call_selector,
                    R.id.extend_item_video_call);
        }else {
            // The meeting item reuses R.id.extend_item_voice_call. Its click therefore lands in
            // the voice-call branch, which for chatType 2 opens GroupUserListActivity instead of
            // starting a single call.
            chatExtendMenu.registerMenuItem("会议聊天", R.drawable.em_chat_voice_call_selector,
                    R.id.extend_item_voice_call);
        }
        chatExtendMenu.registerMenuItem(R.string.attach_file, R.drawable.em_chat_file_selector,
                R.id.extend_item_file);
        // Health-record sending and doctor evaluation are offered only in one-to-one chats.
        if (chatType == 1) {
            chatExtendMenu.registerMenuItem("发送健康档案", R.drawable.em_chat_health_archives_selector,
                    R.id.extend_item_health_records);
            chatExtendMenu.registerMenuItem("医生评价", R.drawable.em_chat_doctor_evaluation_selector,
                    R.id.extend_item_doctor_evaluation);
        }
        // Adds the example emoji group on each call. resetChatExtendMenu is only called from
        // initData.
        chatLayout.getChatInputMenu().getEmojiconMenu().addEmojiconGroup(EmojiconExampleGroupData.getData());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Without this registration, recallSuccess and recallFail below would not be reached after
        // chatLayout.recallMessage.
        chatLayout.setOnRecallMessageResultListener(this);
    }

    @Override
    public void initData() {
        // The parent's data setup runs first, then the menu is rebuilt, so the custom items
        // replace whatever the parent registered.
        super.initData();
        resetChatExtendMenu();
        // Restores the draft that onStop stored under this conversationId through saveUnSendMsg.
        // Both use the same key, so each conversation keeps its own draft.
        chatLayout.getChatInputMenu().getPrimaryMenu().getEditText().setText(getUnSendMsg());
        // Typing notices are turned on or off from the user's saved setting.
        chatLayout.turnOnTypingMonitor(DemoHelper.getInstance().getModel().isShowMsgTyping());
        // Announces a message change on the shared bus so other screens observing "message_change"
        // can refresh.
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
        // Observers use getViewLifecycleOwner(), so they are removed when the fragment's view is
        // destroyed and re-added on the next initData. A null value is ignored, true scrolls to
        // the latest message and false does nothing.
        LiveDataBus.get().with("message_call_save", Boolean.class).observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean == null) return;
            if (aBoolean) {
                chatLayout.getChatMessageListLayout().refreshToLatest();
            }

        });
        // A conversation delete only reloads the list when the event is flagged as a message
        // change.
        LiveDataBus.get().with("conversation_delete", EaseEvent.class)
                .observe(getViewLifecycleOwner(), event -> {
                    if (event == null) {
                        return;
                    }
                    if (event.isMessageChange()) {
                        chatLayout.getChatMessageListLayout().refreshMessages();
                    }
                });
        // Unlike the delete and read observers, which call refreshMessages, a message change calls
        // refreshToLatest.
        LiveDataBus.get().with("message_change", EaseEvent.class)
                .observe(getViewLifecycleOwner(), event -> {
                    if (event == null) {
                        return;
                    }
                    if (event.isMessageChange()) {
                        chatLayout.getChatMessageListLayout().refreshToLatest();
                    }
                });
        LiveDataBus.get().with("conversation_read", EaseEvent.class)
                .observe(getViewLifecycleOwner(), event -> {
                    if (event == null) {
                        return;
                    }
                    if (event.isMessageChange()) {
                        chatLayout.getChatMessageListLayout().refreshMessages();
                    }
                });
        // Contact add and update refresh for any non-null event, without checking isMessageChange.
        LiveDataBus.get().with("contact_add", EaseEvent.class)
                .observe(getViewLifecycleOwner(), event -> {
                    if (event == null) {
                        return;
                    }
                    if (event != null) {
                        chatLayout.getChatMessageListLayout().refreshMessages();
                    }
                });
        LiveDataBus.get().with("contact_update", EaseEvent.class)
                .observe(getViewLifecycleOwner(), event -> {
                    if (event == null) {
                        return;
                    }
                    if (event != null) {
                        chatLayout.getChatMessageListLayout().refreshMessages();
                    }
                });
    }

    @Override
    public void onUserAvatarClick(String username) {
        if (!TextUtils.equals(username, DemoHelper.getInstance().getCurrentUser())) {
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!chatLayout.getChatMessageListLayout().isGroupChat()) {
        }
    }

    /**
     * Handles only custom-body messages, branching on the body's event. It returns true only after
     * the health-record page has been started. Every other path returns false, including the
     * prescription branch, which still opens its activity.
     */
    @Override
    public boolean onBubbleClick(EMMessage message) {
        if (message.getBody() instanceof EMCustomMessageBody) {
            EMCustomMessageBody emCustomMessageBody = (EMCustomMessageBody) message.getBody();
            if (Constant.Ease_Health_Records.equals(emCustomMessageBody.event())) {
                // Both ids are read from the custom body's params map, which the health-record
                // sender fills in onChatExtendMenuItemClick.
                String filesId = ((EMCustomMessageBody) message.getBody()).getParams().get("files_id");
                String userId = ((EMCustomMessageBody) message.getBody()).getParams().get("patients_id");
                // With no files_id the tap opens nothing and falls through to return false.
                if (filesId != null) {
                    try {
                        // files_id goes through Integer.parseInt, so "007" becomes id=7, and "abc"
                        // throws and is caught into return false. patients_id is URL-encoded, so a
                        // value "a b" becomes "a%20b".
                        toWebSite("", "pomr/index.html?id="
                                + Integer.parseInt(filesId)
                                + "&nohead=1"
                                + "&source=android"
                                + "&editable=2"
                                + "&patients_id=" + Uri.encode(userId));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            } else if (Constant.Ease_Prescribe_Prescription.equals(emCustomMessageBody.event())) {
                // Forwards the fields as sent, with type 1. A key missing from the map gives a
                // null extra.
                Map<String, String> params = ((EMCustomMessageBody) message.getBody()).getParams();
                toPrescribePrescriptionActivity(1,
                        params.get("files_id"), params.get("patients_id"),
                        params.get("name"), params.get("age"), params.get("sex"),
                        params.get("phone"), params.get("symptom"), params.get("rp"), params.get("time"));
            } else if (Constant.Ease_Doctor_Evaluation.equals(emCustomMessageBody.event())) {
            }
        }
        return false;
    }

    /**
     * Carries every value as an Intent extra under the names PrescribePrescriptionActivity reads.
     * type is an int and the rest are strings.
     */
    private void toPrescribePrescriptionActivity(int type, String filesId, String userId, String name,
                                                 String age, String sex, String phone, String symptom, String rp, String time) {
        startActivity(new Intent(UIUtils.getContext(), PrescribePrescriptionActivity.class)
                .putExtra("type", type)
                .putExtra("filesId", filesId)
                .putExtra("patientsId", userId)
                .putExtra("name", name)
                .putExtra("age", age)
                .putExtra("sex", sex)
                .putExtra("phone", phone)
                .putExtra("symptom", symptom)
                .putExtra("rp", rp)
                .putExtra("time", time));
    }

    @Override
    public void onChatError(int code, String errorMsg) {
        // The error is passed on only when a host listener has been set; otherwise it is dropped.
        if (infoListener != null) {
            infoListener.onChatError(code, errorMsg);
        }
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        // The parent handles every id first, and the branches below add this app's own items on
        // top.
        super.onChatExtendMenuItemClick(view, itemId);
        if (itemId == R.id.extend_item_video_call) { //两人视频聊天
            if (chatType == 1) {
                // In a one-to-one chat the conversation id is the peer's id, so it is used
                // directly as the call target.
                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VIDEO_CALL, conversationId, null, EaseVideoCallActivity.class);
            } else if (chatType == 2) {  // 会议聊天
                // For group chats the group is looked up in the local group manager by
                // conversationId, and its id is passed to the member list screen under "group_id".
                EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationId);
                Intent readyIntent = new Intent(getActivity(), GroupUserListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                readyIntent.putExtra("group_id", group.getGroupId());
                getActivity().startActivity(readyIntent);
            }
        } else if (itemId == R.id.extend_item_voice_call) {//两人语音聊天
            // Same split as the video branch, but starts a voice call. The meeting item registered
            // for other chat types also arrives here.
            if (chatType == 1) {
                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VOICE_CALL, conversationId, null, EaseVideoCallActivity.class);
            } else if (chatType == 2) { //会议聊天
                EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationId);
                Intent readyIntent = new Intent(getActivity(), GroupUserListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                readyIntent.putExtra("group_id", group.getGroupId());
                getActivity().startActivity(readyIntent);
            }
        } else if (itemId == R.id.extend_item_health_records) {
            // Fetches the contact list first. After a pick, the server is told through
            // userConsultAdd, and only a status of 1 sends the health-record message into the
            // chat.
            NetUtils.getHomeContactList(new SuccessListener() {
                @Override
                public void onSuccess(String result, Object object) {
                    HomeContactListbean hcl = (HomeContactListbean) object;
                    // A null result, a null list or an empty list shows a toast and ends the flow
                    // without opening the chooser.
                    if (hcl == null || hcl.getContacts_list() == null || hcl.getContacts_list().size() <= 0) {
                        Toast.makeText(CharUserFragment.this.getContext(), "还没有设置健康文档!", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Builds one label per contact. For name "Li", age "30" and sex "1" the label
                    // is "Li  30岁  男"; any sex value other than "1" gets 女.
                    String[] strings = new String[hcl.getContacts_list().size()];
                    for (int i = 0; i < hcl.getContacts_list().size(); i++) {
                        HomeContactBean bean = hcl.getContacts_list().get(i);
                        strings[i] = bean.getName()
                                + "  " + bean.getAge() + "岁  "
                                + (bean.getSex().equals("1") ? "男" : "女");
                    }
                    WDialogUtils.createOptionsDialog(CharUserFragment.this.getContext(), "请选择需要发送的健康档案", strings, "取消", new WDialogUtils.OnOptionsDialogClickListener() {
                        @Override
                        protected void onOptionClick(String option, int index) {
                            // The labels were built from this same list in the same order, so the
                            // chosen index maps straight back to its contact.
                            HomeContactBean bean = hcl.getContacts_list().get(index);
                            NetUtils.userConsultAdd(CharUserFragment.this.conversationId, bean.getId(), "1", new SuccessListener<ResultBean>() {
                                @Override
                                public void onSuccess(String result, ResultBean resultBean) {
                                    if (resultBean.getStatus() == 1) {
                                        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                                        EMCustomMessageBody body = new EMCustomMessageBody(Constant.Ease_Health_Records);
                                        Map<String, String> params = new HashMap<>();
                                        // The label shown in the chooser travels as "msg", beside
                                        // the ids that onBubbleClick later reads to open the
                                        // record.
                                        params.put("msg", option);
                                        params.put("files_id", bean.getId());
                                        params.put("patients_id", bean.getUser_id());
                                        params.put("name", bean.getName());
                                        params.put("sex", bean.getSex());
                                        params.put("age", bean.getAge());
                                        // Uses the contact's own phone, or the guardian phone when
                                        // the contact's phone is null or empty.
                                        params.put("phone", TextUtils.isEmpty(bean.getPhone()) ? bean.getGuardian_phone() : bean.getPhone());
                                        body.setParams(params);
                                        message.addBody(body);
                                        message.setTo(CharUserFragment.this.conversationId);
                                        CharUserFragment.this.chatLayout.sendMessage(message);
                                    } else {
                                        // A non-success status shows the server's message and
                                        // sends nothing.
                                        Toast.makeText(CharUserFragment.this.getContext(), resultBean.getMsg(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailed(String error) {
                                    Toast.makeText(CharUserFragment.this.getContext(), error, Toast.LENGTH_LONG).show();
                                }
                            });
                        }

                        @Override
                        protected void onCancelClick() {
                        }
                    });
                }

                @Override
                public void onFailed(String error) {
                    Toast.makeText(CharUserFragment.this.getContext(), "家庭健康文档获取失败!", Toast.LENGTH_LONG).show();
                }
            });
        } else if (itemId == R.id.extend_item_doctor_evaluation) {
            // Scores start at 5, so confirming without touching a star submits 5 for both rows.
            new WToolsDataBindingDialog<DialogDoctorEvaluationBinding>(requireContext(), R.layout.dialog_doctor_evaluation) {
                int skillScore = 5;
                int serviceScore = 5;

                @Override
                protected void onInitView() {
                    super.onInitView();
                    // Registering all ten star views routes their taps to onClick below.
                    setOnDialogViewClick(dialogDataBinding.start11);
                    setOnDialogViewClick(dialogDataBinding.start12);
                    setOnDialogViewClick(dialogDataBinding.start13);
                    setOnDialogViewClick(dialogDataBinding.start14);
                    setOnDialogViewClick(dialogDataBinding.start15);
                    setOnDialogViewClick(dialogDataBinding.start21);
                    setOnDialogViewClick(dialogDataBinding.start22);
                    setOnDialogViewClick(dialogDataBinding.start23);
                    setOnDialogViewClick(dialogDataBinding.start24);
                    setOnDialogViewClick(dialogDataBinding.start25);
                }

                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    // Tapping star n of a row sets that row's score to n, fills stars 1 to n and
                    // empties the rest. For example, start13 gives skillScore = 3 with three full
                    // stars and two empty.
                    if (v == dialogDataBinding.start11) {
                        skillScore = 1;
                        dialogDataBinding.start11.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start12.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start13.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start14.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start15.setImageResource(R.mipmap.stars_empty);
                    } else if (v == dialogDataBinding.start12) {
                        skillScore = 2;
                        dialogDataBinding.start11.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start12.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start13.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start14.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start15.setImageResource(R.mipmap.stars_empty);
                    } else if (v == dialogDataBinding.start13) {
                        skillScore = 3;
                        dialogDataBinding.start11.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start12.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start13.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start14.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start15.setImageResource(R.mipmap.stars_empty);
                    } else if (v == dialogDataBinding.start14) {
                        skillScore = 4;
                        dialogDataBinding.start11.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start12.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start13.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start14.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start15.setImageResource(R.mipmap.stars_empty);
                    } else if (v == dialogDataBinding.start15) {
                        skillScore = 5;
                        dialogDataBinding.start11.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start12.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start13.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start14.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start15.setImageResource(R.mipmap.stars_full);
                    } else if (v == dialogDataBinding.start21) {
                        serviceScore = 1;
                        dialogDataBinding.start21.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start22.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start23.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start24.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start25.setImageResource(R.mipmap.stars_empty);
                    } else if (v == dialogDataBinding.start22) {
                        serviceScore = 2;
                        dialogDataBinding.start21.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start22.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start23.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start24.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start25.setImageResource(R.mipmap.stars_empty);
                    } else if (v == dialogDataBinding.start23) {
                        serviceScore = 3;
                        dialogDataBinding.start21.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start22.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start23.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start24.setImageResource(R.mipmap.stars_empty);
                        dialogDataBinding.start25.setImageResource(R.mipmap.stars_empty);
                    } else if (v == dialogDataBinding.start24) {
                        serviceScore = 4;
                        dialogDataBinding.start21.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start22.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start23.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start24.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start25.setImageResource(R.mipmap.stars_empty);
                    } else if (v == dialogDataBinding.start25) {
                        serviceScore = 5;
                        dialogDataBinding.start21.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start22.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start23.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start24.setImageResource(R.mipmap.stars_full);
                        dialogDataBinding.start25.setImageResource(R.mipmap.stars_full);
                    }
                }

                @Override
                protected View returnConfirmButton() {
                    return dialogDataBinding.wToolsDialogConfirmId;
                }

                @Override
                protected View returnCancelButton() {
                    return dialogDataBinding.wToolsDialogCancelId;
                }

                @Override
                protected boolean onConfirmClick() {
                    // Hides the keyboard opened for the comment box before the request starts.
                    WDeviceUtils.hideSoftInput(getContext(), dialogDataBinding.appraise);
                    // serviceScore goes in before skillScore here, and the message below uses the
                    // same keys. So the first star row
                    // (start11 to start15) rates skill and the second row rates service. Swap both
                    // places together or neither.
                    NetUtils.doctorComment(CharUserFragment.this.conversationId, serviceScore, skillScore,
                            dialogDataBinding.appraise.getText().toString(), new SuccessListener<ResultBean>() {
                                @Override
                                public void onSuccess(String result, ResultBean resultBean) {
                                    // The chat message is sent, and the dialog dismissed, only
                                    // when the server reports status 1. Otherwise the server's
                                    // message is shown in a toast.
                                    if (resultBean.getStatus() == 1) {
                                        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                                        EMCustomMessageBody body = new EMCustomMessageBody(Constant.Ease_Doctor_Evaluation);
                                        Map<String, String> params = new HashMap<>();
                                        // Scores are sent as decimal strings, so a rating of 4
                                        // becomes "4".
                                        params.put("serviceScore", serviceScore + "");
                                        params.put("skillScore", skillScore + "");
                                        params.put("comment", dialogDataBinding.appraise.getText().toString());
                                        body.setParams(params);
                                        message.addBody(body);
                                        message.setTo(CharUserFragment.this.conversationId);
                                        CharUserFragment.this.chatLayout.sendMessage(message);
                                        dismiss();
                                    } else {
                                        Toast.makeText(getContext(), resultBean.getMsg(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailed(String error) {
                                    Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
                                }
                            });
                    return true;
                }
            }.show();
        }
    }


    //其他正在输入
    @Override
    public void onOtherTyping(String action) {
        // Typing notices go to the host only when a listener is set.
        if (infoListener != null) {
            infoListener.onOtherTyping(action);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A null Intent, or a missing user in a card result,
        // is ignored.
        if (resultCode == Activity.RESULT_OK) {
            //At message
            if (requestCode == REQUEST_CODE_SELECT_AT_USER) {
                if (data != null) {
                    String username = data.getStringExtra("username");
                    // Inserts the returned username into the input box as an @ mention.
                    chatLayout.inputAtUsername(username, false);
                }
            } else if (requestCode == REQUEST_CODE_SELECT_USER_CARD) {
                if (data != null) {
                    EaseUser user = (EaseUser) data.getSerializableExtra("user");
                    if (user != null) {
                        sendUserCardMessage(user);
                    }
                }
            }
        }
    }


    //发送用户卡片
    private void sendUserCardMessage(EaseUser user) {
        // Builds a custom "userCard" message from the picked user's username, nickname and avatar,
        // addressed to the current conversation.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("userCard");
        Map<String, String> params = new HashMap<>();
        params.put("uid", user.getUsername());
        params.put("nickname", user.getNickname());
        params.put("avatar", user.getAvatar());
        body.setParams(params);
        message.setBody(body);
        message.setTo(conversationId);
        chatLayout.sendMessage(message);
    }

    //停止
    @Override
    public void onStop() {
        super.onStop();
        // The draft is saved only when the host activity is finishing. A plain trip to the
        // background keeps the text in the input box but stores nothing.
        if (mContext != null && mContext.isFinishing()) {//key back or  home
            if (chatLayout.getChatInputMenu() != null) {
                saveUnSendMsg(chatLayout.getInputContent());
                // Tells bus observers that an unsent draft has just been saved.
                LiveDataBus.get().with("message_not_send").postValue(true);
            }
        }
    }

    //保存消息
    private void saveUnSendMsg(String unSendMsg) {
        // Stored under conversationId, the same key getUnSendMsg reads in initData.
        DemoHelper.getInstance().getModel().saveUnSendMsg(conversationId, unSendMsg);
    }

    //获取未发送的消息
    private String getUnSendMsg() {
        return DemoHelper.getInstance().getModel().getUnSendMsg(conversationId);
    }

    @Override
    public void translateMessageFail(EMMessage message, int code, String reason) {

    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }

    @Override
    public void onUserAvatarLongClick(String username) {
    }

    // 超过两分钟的消息隐藏撤回菜单
    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v) {
        // The limit is 1000*60*2 = 120000 ms. A message sent 121 s ago loses the recall item,
        // while one exactly 120000 ms old keeps it because the test is strict.
        if (System.currentTimeMillis() - message.getMsgTime() > 1000 * 60 * 2) {
            helper.findItemVisible(R.id.action_chat_recall, false);
        }

        message.getType();
    }

    @Override
    public boolean onMenuItemClick(MenuItemBean item, EMMessage message) {
        // Delete and recall are consumed with true. Any other item returns false.
        int itemId = item.getItemId();

        if (itemId == R.id.action_chat_delete) {
            showDeleteDialog(message);
            return true;
        } else if (itemId == R.id.action_chat_recall) {
            showProgressBar();
            // The outcome comes back through recallSuccess or recallFail, registered in
            // initListener.
            chatLayout.recallMessage(message);
            return true;

        }
        return false;
    }

    private void showLabelDialog(EMMessage message) {

    }

    private void showLabelDialog(EMMessage message, String label) {

    }

    private void showProgressBar() {
    }

    private void showDeleteDialog(EMMessage message) {

    }

    /**
     * Implemented by the host to receive chat errors and the other side's typing state.
     */
    public interface OnFragmentInfoListener {
        void onChatError(int code, String errorMsg);

        void onOtherTyping(String action);
    }

    /**
     * Replaces any earlier listener. Passing null stops all forwarding.
     */
    public void setOnFragmentInfoListener(OnFragmentInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void recallSuccess(EMMessage message) {
        // Closes the shown dialog on either recall outcome. Nothing else changes here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void recallFail(int code, String error) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Opens the page only for a logged-in user, passing the title and the full address, built by
     * prefixing the fixed base to url, to WebsiteActivity. Otherwise it opens LoginActivity, and
     * the requested page is not opened afterwards.
     */
    private void toWebSite(String title, String url) {
        if (Utils.isLogin()) {
            // The full address is written to two debug logs before the page opens.
            LogUtils.e("//=====devuser======>>>" + "https://app.wap.clinic.example/" + url);
            startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title", title).putExtra("url", "https://app.wap.clinic.example/" + url));
            WLog.debug("Wei==========", "https://app.wap.clinic.example/" + url);
        } else {
            startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
        }
    }
}
