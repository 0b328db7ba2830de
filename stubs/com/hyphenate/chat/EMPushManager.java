// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMPushManager):
// the logged-in account's push settings.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {
    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /**
     * The settings fetched before, or null when they were never fetched.
     */
    public EMPushConfigs getPushConfigs() {
        synchronized (client.lock) {
            EMClient.Account me = client.currentAccount();
            return me == null ? null : me.pushConfigs;
        }
    }

    public EMPushConfigs getPushConfigsFromServer() throws HyphenateException {
        synchronized (client.lock) {
            EMClient.Account me = client.currentAccount();
            if (me == null) {
                throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
            }
            if (me.pushConfigs == null) {
                me.pushConfigs = new EMPushConfigs();
            }
            return me.pushConfigs;
        }
    }
}
