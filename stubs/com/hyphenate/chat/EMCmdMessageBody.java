// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMCmdMessageBody):
// a command message (such as "typing"), never kept in a conversation.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;
    private boolean deliverOnlineOnly;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    public void deliverOnlineOnly(boolean onlineOnly) {
        this.deliverOnlineOnly = onlineOnly;
    }

    public boolean isDeliverOnlineOnly() {
        return deliverOnlineOnly;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
