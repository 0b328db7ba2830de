// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMGroupReadAck):
// one member's read receipt for a group message.
package com.hyphenate.chat;

public class EMGroupReadAck {
    private final String ackId;
    private final String msgId;
    private final String from;

    EMGroupReadAck(String ackId, String msgId, String from) {
        this.ackId = ackId;
        this.msgId = msgId;
        this.from = from;
    }

    public String getAckId() {
        return ackId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

}
