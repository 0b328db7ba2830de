// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMUserInfoManager):
// the profiles accounts publish, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {
    private final EMClient client;

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    /**
     * Publishes the logged-in account's profile (whatever userId the info carries); the answer is
     * the stored profile as JSON.
     */
    public void updateOwnInfo(EMUserInfo userInfo, EMValueCallBack<String> callback) {
        EMUserInfo stored = null;
        synchronized (client.lock) {
            EMClient.Account me = client.currentAccount();
            if (me != null && userInfo != null) {
                stored = userInfo.copy();
                stored.setUserId(me.username);
                client.userInfos.put(me.username, stored);
            }
        }
        if (callback == null) {
            return;
        }
        if (stored == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("nickname", stored.getNickName());
            json.put("avatarurl", stored.getAvatarUrl());
            json.put("phone", stored.getPhoneNumber());
        } catch (JSONException ignored) {
        }
        callback.onSuccess(json.toString());
    }

    /**
     * The published profiles of the given accounts; accounts that published none are left out.
     */
    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        Map<String, EMUserInfo> result = new HashMap<>();
        synchronized (client.lock) {
            if (userIds != null) {
                for (String id : userIds) {
                    EMUserInfo info = client.userInfos.get(id);
                    if (info != null) {
                        result.put(id, info.copy());
                    }
                }
            }
        }
        callback.onSuccess(result);
    }
}
