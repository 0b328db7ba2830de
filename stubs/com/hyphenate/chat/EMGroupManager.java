// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMGroupManager):
// the groups of the logged-in account. Groups are made on the app's own server, so the first
// account that joins a group id brings the group into being here (an open group: joining needs
// no approval).
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final EMClient client;
    private final List<EMGroupChangeListener> groupChangeListeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !groupChangeListeners.contains(listener)) {
            groupChangeListeners.add(listener);
        }
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        groupChangeListeners.remove(listener);
    }

    /**
     * The group, if the logged-in account is one of its members; null otherwise.
     */
    public EMGroup getGroup(String groupId) {
        synchronized (client.lock) {
            EMClient.Account me = client.currentAccount();
            EMGroup group = client.groups.get(groupId);
            return me != null && group != null && group.hasMember(me.username) ? group : null;
        }
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        synchronized (client.lock) {
            EMClient.Account me = requireLogin();
            List<EMGroup> joined = new ArrayList<>();
            for (EMGroup group : client.groups.values()) {
                if (group.hasMember(me.username)) {
                    joined.add(group);
                }
            }
            return joined;
        }
    }

    /**
     * Joins the group (it is open: no approval is needed).
     */
    public void applyJoinToGroup(String groupId, String reason) throws HyphenateException {
        synchronized (client.lock) {
            EMClient.Account me = requireLogin();
            if (TextUtils.isEmpty(groupId)) {
                throw new HyphenateException(EMError.GROUP_INVALID_ID, "group id is empty");
            }
            EMGroup group = client.groups.get(groupId);
            if (group == null) {
                group = new EMGroup(groupId, groupId, me.username);
                client.groups.put(groupId, group);
            }
            if (!group.addMember(me.username)) {
                throw new HyphenateException(EMError.GROUP_ALREADY_JOINED, "already a member of group " + groupId);
            }
        }
    }

    /**
     * Stops the group's messages from reaching the logged-in account.
     */
    public void blockGroupMessage(String groupId) throws HyphenateException {
        synchronized (client.lock) {
            requireMember(groupId).blockedGroups.add(groupId);
        }
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        synchronized (client.lock) {
            requireMember(groupId).blockedGroups.remove(groupId);
        }
    }

    private EMClient.Account requireMember(String groupId) throws HyphenateException {
        EMClient.Account me = requireLogin();
        EMGroup group = client.groups.get(groupId);
        if (group == null || !group.hasMember(me.username)) {
            throw new HyphenateException(EMError.GROUP_NOT_JOINED, "not a member of group " + groupId);
        }
        return me;
    }

    private EMClient.Account requireLogin() throws HyphenateException {
        EMClient.Account account = client.currentAccount();
        if (account == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return account;
    }
}
