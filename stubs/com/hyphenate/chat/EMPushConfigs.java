// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMPushConfigs):
// an account's offline-push settings. No push service runs here, so there is nothing to set.
package com.hyphenate.chat;

public class EMPushConfigs {
    EMPushConfigs() {
    }
}
