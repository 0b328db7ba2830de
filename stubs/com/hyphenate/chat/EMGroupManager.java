// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMGroupManager):
// the groups of the logged-in account. Groups are made on the app's own server, so the first
// account that joins a group id brings the group into being here (an open group: joining needs
// no approval). The groups that the app server makes, changes and ends through the chat service's
// REST API are read from that service's roster, which the backend stand-in keeps (GET /chat/groups
// on the server named by the system property app.server), each time the groups are asked for.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final EMClient client;
    private final List<EMGroupChangeListener> groupChangeListeners = new CopyOnWriteArrayList<>();

    /** The ids of the groups that came from the chat service's roster. */
    private final Set<String> served = new HashSet<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Brings the groups up to date with the chat service's roster; without a server, the groups stay as they are. */
    void sync() {
        String server = System.getProperty("app.server");
        if (TextUtils.isEmpty(server)) {
            return;
        }
        JSONArray roster;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + "/chat/groups").openConnection();
            try (InputStream in = c.getInputStream()) {
                roster = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            return;
        }
        synchronized (client.lock) {
            Set<String> now = new HashSet<>();
            for (int i = 0; i < roster.length(); i++) {
                JSONObject g = roster.optJSONObject(i);
                String id = g.optString("group_id");
                List<String> members = new ArrayList<>();
                JSONArray m = g.optJSONArray("members");
                for (int j = 0; m != null && j < m.length(); j++) {
                    members.add(m.optString(j));
                }
                EMGroup group = client.groups.get(id);
                if (group == null) {
                    group = new EMGroup(id, g.optString("group_name"), g.optString("owner"));
                    client.groups.put(id, group);
                }
                group.update(g.optString("group_name"), g.optString("owner"), members);
                now.add(id);
            }
            for (String gone : served) {
                if (!now.contains(gone)) {
                    client.groups.remove(gone);
                }
            }
            served.clear();
            served.addAll(now);
        }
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
        sync();
        synchronized (client.lock) {
            EMClient.Account me = client.currentAccount();
            EMGroup group = client.groups.get(groupId);
            return me != null && group != null && group.hasMember(me.username) ? group : null;
        }
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        sync();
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
