package medical.gzmedical.com.companyproject.ease;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallEndReason;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallKitTokenCallback;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.base.EaseGetUserAccountCallback;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.delegate.ChatDoctorEvaluationAdapterDelegate;
import com.hyphenate.easeui.delegate.ChatHealthRecordsAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseCustomAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseExpressionAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseFileAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseImageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseLocationAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseVideoAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseVoiceAdapterDelegate;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.provider.EaseEmojiconInfoProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import org.json.JSONObject;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.InviteMessgeDao;
import medical.gzmedical.com.companyproject.cache.UserCacheManager;
import medical.gzmedical.com.companyproject.ease.common.livedatas.LiveDataBus;
import medical.gzmedical.com.companyproject.ease.common.model.DemoModel;
import medical.gzmedical.com.companyproject.ease.common.model.EmojiconExampleGroupData;
import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.InviteMessage;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * The app's entry to the chat: sets up the chat SDK (EMClient) and the chat UI kit (EaseIM), the
 * app's own message rows and sticker group, and answers who a chat user is.
 */
public class DemoHelper {
    private static final String TAG = "DemoHelper";
    private static DemoHelper instance;

    private Context context;
    private DemoModel demoModel;
    private boolean inited;
    private boolean autoLogin = true;
    private EMContactListener contactListener;

    /**
     * Told when a sync of chat data (contacts, black list, contact profiles) has finished.
     */
    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Initialises the chat SDK and the UI kit once; later calls do nothing.
     */
    public synchronized void init(Context context) {
        if (inited || context == null) {
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        demoModel = new DemoModel(this.context);
        EMOptions options = initChatOptions();
        // EaseIM initialises EMClient too, but only in the app's main process; the chat core is
        // needed either way.
        if (!EaseIM.getInstance().init(this.context, options)) {
            EMClient.getInstance().init(this.context, options);
        }
        EaseIM.getInstance()
                .setUserProvider(this::getUserInfo)
                .setEmojiconInfoProvider(new EaseEmojiconInfoProvider() {
                    @Override
                    public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
                        for (EaseEmojicon emojicon : EmojiconExampleGroupData.getData().getEmojiconList()) {
                            if (TextUtils.equals(emojicon.getIdentityCode(), emojiconIdentityCode)) {
                                return emojicon;
                            }
                        }
                        return null;
                    }

                    @Override
                    public Map<String, Object> getTextEmojiconMapping() {
                        return null;
                    }
                });
        registerMessageTypes();
        initEaseCallKit();
        inited = true;
    }

    /**
     * The call kit, whose config and listener the live screens read: Agora's App ID, and the token and uid a
     * channel is joined with. The Agora project is used without an App Certificate (no token); a user is in a
     * channel under the user_id, the uid the live list gives an anchor.
     */
    private void initEaseCallKit() {
        EaseCallKitConfig config = new EaseCallKitConfig();
        config.setAgoraAppId(context.getString(R.string.agora_app_id));
        config.setEnableRTCToken(true);
        EaseCallKit.getInstance().init(context, config);
        EaseCallKit.getInstance().setCallKitListener(new EaseCallKitListener() {
            @Override
            public void onGenerateToken(String userId, String channelName, String appKey, EaseCallKitTokenCallback callback) {
                String uid = Utils.getValue("user_id");
                if (TextUtils.isEmpty(uid)) {
                    callback.onGetTokenError(-1, "not logged in");
                } else {
                    callback.onSetToken(null, Integer.parseInt(uid));
                }
            }

            @Override
            public void onInviteUsers(Context context, String[] users, JSONObject ext) {
            }

            @Override
            public void onEndCallWithReason(EaseCallType callType, String channelName, EaseCallEndReason reason, long callTime) {
            }

            @Override
            public void onReceivedCall(EaseCallType callType, String fromUserId, JSONObject ext) {
            }

            @Override
            public void onCallError(EaseCallKit.EaseCallError type, int errorCode, String description) {
            }

            @Override
            public void onInViteCallMessageSent() {
            }

            @Override
            public void onRemoteUserJoinChannel(String channelName, String userName, int uid, EaseGetUserAccountCallback callback) {
            }
        });
    }

    private EMOptions initChatOptions() {
        EMOptions options = new EMOptions();
        options.setAutoLogin(autoLogin);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(false);
        return options;
    }

    /**
     * The rows the chat list draws: the app's doctor-evaluation and health-record cards come
     * before the kit's catch-all custom row; text is the fallback.
     */
    private void registerMessageTypes() {
        EaseMessageTypeSetManager.getInstance()
                .addMessageType(ChatDoctorEvaluationAdapterDelegate.class)
                .addMessageType(ChatHealthRecordsAdapterDelegate.class)
                .addMessageType(EaseExpressionAdapterDelegate.class)
                .addMessageType(EaseFileAdapterDelegate.class)
                .addMessageType(EaseImageAdapterDelegate.class)
                .addMessageType(EaseLocationAdapterDelegate.class)
                .addMessageType(EaseVideoAdapterDelegate.class)
                .addMessageType(EaseVoiceAdapterDelegate.class)
                .addMessageType(EaseCustomAdapterDelegate.class)
                .setDefaultMessageType(EaseTextAdapterDelegate.class);
    }

    /**
     * Whether the chat SDK logs the last account in by itself when the app starts.
     */
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        EMOptions options = EMClient.getInstance().getOptions();
        if (options != null) {
            options.setAutoLogin(autoLogin);
        }
    }

    public synchronized DemoModel getModel() {
        if (demoModel == null) {
            demoModel = new DemoModel(context != null ? context : UIUtils.getContext());
        }
        return demoModel;
    }

    public String getCurrentUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    /**
     * The logged-in account's chat contacts by IM id, read afresh from the chat SDK (empty when
     * nobody is logged in).
     */
    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> contacts = new Hashtable<>();
        if (!EMClient.getInstance().isLoggedInBefore()) {
            return contacts;
        }
        try {
            List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
            for (String username : usernames) {
                EaseUser user = new EaseUser(username);
                fillProfile(user);
                contacts.put(username, user);
            }
        } catch (HyphenateException e) {
            EMLog.e(TAG, "contacts not loaded: " + e.getDescription());
        }
        return contacts;
    }

    /**
     * Who a chat user is, for the UI kit: the name and picture kept in the user cache; a user it
     * holds nothing for gets just the IM id.
     */
    public EaseUser getUserInfo(String username) {
        return UserCacheManager.getEaseUser(username);
    }

    private void fillProfile(EaseUser user) {
        CountDownLatch latch = new CountDownLatch(1);
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(new String[]{user.getUsername()},
                new EMValueCallBack<Map<String, EMUserInfo>>() {
                    @Override
                    public void onSuccess(Map<String, EMUserInfo> value) {
                        try {
                            EMUserInfo info = value.get(user.getUsername());
                            if (info != null) {
                                user.setNickname(info.getNickName());
                                user.setAvatar(info.getAvatarUrl());
                            }
                        } finally {
                            latch.countDown();
                        }
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        latch.countDown();
                    }
                });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Listens, once for the app's life, to the logged-in account's contact changes: requests are
     * kept for "申请与通知", and the chat pages hear "contact_add" / "contact_change".
     */
    public synchronized void setGlobalListeners() {
        if (contactListener != null) {
            return;
        }
        contactListener = new EMContactListener() {
            @Override
            public void onContactAdded(String username) {
                LiveDataBus.get().with("contact_add").postValue(EaseEvent.create("contact_add", EaseEvent.TYPE.CONTACT, username));
            }

            @Override
            public void onContactDeleted(String username) {
                LiveDataBus.get().with("contact_change").postValue(EaseEvent.create("contact_change", EaseEvent.TYPE.CONTACT, username));
            }

            @Override
            public void onContactInvited(String username, String reason) {
                InviteMessage msg = new InviteMessage();
                msg.setFrom(username);
                msg.setTime(System.currentTimeMillis());
                msg.setReason(reason);
                msg.setStatus(InviteMessage.InviteMessageStatus.BEINVITEED);
                new InviteMessgeDao(context != null ? context : UIUtils.getContext()).saveMessage(msg);
                LiveDataBus.get().with("contact_change").postValue(EaseEvent.create("contact_change", EaseEvent.TYPE.CONTACT, username));
            }

            @Override
            public void onFriendRequestAccepted(String username) {
                LiveDataBus.get().with("contact_change").postValue(EaseEvent.create("contact_change", EaseEvent.TYPE.CONTACT, username));
            }

            @Override
            public void onFriendRequestDeclined(String username) {
                LiveDataBus.get().with("contact_change").postValue(EaseEvent.create("contact_change", EaseEvent.TYPE.CONTACT, username));
            }
        };
        EMClient.getInstance().contactManager().setContactListener(contactListener);
    }
}
