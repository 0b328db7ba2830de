// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMClient),
// whose real implementation is native code that cannot run here. Everything lives in memory in the
// app process: every account that ever logged in keeps its contacts, black list and conversations
// here, so a message one account sends lands in the other account's conversations, and shows when
// that account logs in. Login checks no password (the app's own server login comes first); one
// account is logged in at a time, and the calls answer at once, on the caller's thread.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class EMClient {
    private static final String TAG = "EMClient";
    private static final EMClient instance = new EMClient();

    /** Guards all the state below and the stores of every account. */
    final Object lock = new Object();

    private Context context;
    private EMOptions options;
    private boolean sdkInited;
    private String currentUser;
    private String accessToken;

    private final Map<String, Account> accounts = new HashMap<>();
    final Map<String, EMGroup> groups = new LinkedHashMap<>();
    final Map<String, EMChatRoom> chatRooms = new LinkedHashMap<>();
    final Map<String, EMUserInfo> userInfos = new HashMap<>();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager(this);
    private final EMPushManager pushManager = new EMPushManager(this);
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager(this);
    private final EMTranslationManager translationManager = new EMTranslationManager();

    /** What one account keeps: its conversations, contacts, black list and muted groups. */
    static class Account {
        final String username;
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
        final Set<String> contacts = new LinkedHashSet<>();
        final Set<String> blackList = new LinkedHashSet<>();
        final Set<String> blockedGroups = new HashSet<>();
        /** Contact requests not yet delivered: who asked, and why. */
        final Map<String, String> invitations = new LinkedHashMap<>();
        EMPushConfigs pushConfigs;

        Account(String username) {
            this.username = username;
        }

        EMConversation conversation(String id, EMConversation.EMConversationType type, boolean create) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && create && !TextUtils.isEmpty(id)) {
                conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        synchronized (lock) {
            if (sdkInited) {
                EMLog.w(TAG, "init called again, ignored");
                return;
            }
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.options = options == null ? new EMOptions() : options;
            PathUtil.getInstance().initDirs(this.options.getAppKey(), currentUser, this.context);
            sdkInited = true;
        }
    }

    public Context getContext() {
        return context;
    }

    public EMOptions getOptions() {
        return options;
    }

    /**
     * Logs the account in. Fails when init was not called, the name or password is empty,
     * or an account is already logged in (log out first).
     */
    public void login(String username, String password, EMCallBack callback) {
        int code;
        String error;
        synchronized (lock) {
            if (!sdkInited) {
                code = EMError.GENERAL_ERROR;
                error = "init was not called";
            } else if (TextUtils.isEmpty(username)) {
                code = EMError.INVALID_USER_NAME;
                error = "username is empty";
            } else if (TextUtils.isEmpty(password)) {
                code = EMError.INVALID_PASSWORD;
                error = "password is empty";
            } else if (!TextUtils.isEmpty(currentUser)) {
                code = EMError.USER_ALREADY_LOGIN;
                error = "user " + currentUser + " is already logged in";
            } else {
                currentUser = username;
                accessToken = UUID.randomUUID().toString();
                account(username);
                PathUtil.getInstance().initDirs(options.getAppKey(), username, context);
                code = EMError.EM_NO_ERROR;
                error = null;
            }
        }
        EMLog.d(TAG, "login " + username + " -> " + code);
        if (callback == null) {
            return;
        }
        if (code == EMError.EM_NO_ERROR) {
            callback.onSuccess();
            contactManager.deliverInvitations(username);
        } else {
            callback.onError(code, error);
        }
    }

    /** Logs the account in with a token in place of the password (as login, no password is checked). */
    public void loginWithToken(String username, String token, EMCallBack callback) {
        login(username, token, callback);
    }

    /**
     * Logs the current account out; its data stays for its next login.
     */
    public int logout(boolean unbindToken) {
        synchronized (lock) {
            currentUser = null;
            accessToken = null;
        }
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        synchronized (lock) {
            return !TextUtils.isEmpty(currentUser);
        }
    }

    /**
     * Connected to the (in-process) server while an account is logged in.
     */
    public boolean isConnected() {
        return isLoggedInBefore();
    }

    /**
     * The logged-in account, or an empty string when none is.
     */
    public String getCurrentUser() {
        synchronized (lock) {
            return currentUser == null ? "" : currentUser;
        }
    }

    public String getAccessToken() {
        synchronized (lock) {
            return accessToken;
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public EMTranslationManager translationManager() {
        return translationManager;
    }

    /** The store of the given account, made on first use. Call with lock held. */
    Account account(String username) {
        Account account = accounts.get(username);
        if (account == null) {
            account = new Account(username);
            accounts.put(username, account);
        }
        return account;
    }

    /** The store of the logged-in account, or null. Call with lock held. */
    Account currentAccount() {
        return TextUtils.isEmpty(currentUser) ? null : account(currentUser);
    }

    /** Whether the given account is the one logged in. Call with lock held. */
    boolean isCurrent(String username) {
        return !TextUtils.isEmpty(currentUser) && currentUser.equals(username);
    }
}
