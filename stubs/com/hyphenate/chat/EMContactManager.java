// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMContactManager):
// the logged-in account's contacts and black list, kept in memory. A contact request waits for the
// other account, whose contact listeners hear of it (onContactInvited) when that account next logs
// in; friendship itself is decided by the app's own server, which the app asks when the request is
// agreed to.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMContactManager {
    private final EMClient client;
    private final List<EMContactListener> contactListeners = new CopyOnWriteArrayList<>();

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void setContactListener(EMContactListener listener) {
        if (listener != null && !contactListeners.contains(listener)) {
            contactListeners.add(listener);
        }
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        synchronized (client.lock) {
            return new ArrayList<>(requireLogin().contacts);
        }
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        synchronized (client.lock) {
            return new ArrayList<>(requireLogin().blackList);
        }
    }

    /**
     * The black list as known locally (empty when nobody is logged in).
     */
    public List<String> getBlackListUsernames() {
        synchronized (client.lock) {
            EMClient.Account account = client.currentAccount();
            return account == null ? new ArrayList<>() : new ArrayList<>(account.blackList);
        }
    }

    /**
     * The ids this account uses on its other devices: there are none here.
     */
    public List<String> getSelfIdsOnOtherPlatform() throws HyphenateException {
        synchronized (client.lock) {
            requireLogin();
            return new ArrayList<>();
        }
    }

    public void addContact(String username, String reason) throws HyphenateException {
        synchronized (client.lock) {
            EMClient.Account me = requireLogin();
            if (TextUtils.isEmpty(username)) {
                throw new HyphenateException(EMError.INVALID_USER_NAME, "username is empty");
            }
            if (username.equals(me.username)) {
                throw new HyphenateException(EMError.INVALID_USER_NAME, "can not add yourself as a contact");
            }
            client.account(username).invitations.put(me.username, reason == null ? "" : reason);
        }
    }

    /** Tells the contact listeners of the requests that reached the account while it was away. */
    void deliverInvitations(String username) {
        java.util.Map<String, String> pending;
        synchronized (client.lock) {
            EMClient.Account account = client.account(username);
            pending = new java.util.LinkedHashMap<>(account.invitations);
            account.invitations.clear();
        }
        for (java.util.Map.Entry<String, String> e : pending.entrySet()) {
            for (EMContactListener listener : contactListeners) {
                listener.onContactInvited(e.getKey(), e.getValue());
            }
        }
    }

    public void deleteContact(String username) throws HyphenateException {
        boolean removed;
        synchronized (client.lock) {
            EMClient.Account me = requireLogin();
            if (TextUtils.isEmpty(username)) {
                throw new HyphenateException(EMError.INVALID_USER_NAME, "username is empty");
            }
            removed = me.contacts.remove(username);
            client.account(username).contacts.remove(me.username);
        }
        if (removed) {
            for (EMContactListener listener : contactListeners) {
                listener.onContactDeleted(username);
            }
        }
    }

    /**
     * Puts the user on the black list: its messages are refused from then on.
     */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        synchronized (client.lock) {
            EMClient.Account me = requireLogin();
            if (TextUtils.isEmpty(username)) {
                throw new HyphenateException(EMError.INVALID_USER_NAME, "username is empty");
            }
            me.blackList.add(username);
        }
    }

    private EMClient.Account requireLogin() throws HyphenateException {
        EMClient.Account account = client.currentAccount();
        if (account == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return account;
    }
}
