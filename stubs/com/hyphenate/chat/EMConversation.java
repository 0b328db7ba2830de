// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMConversation):
// one account's conversation with a user, group or chat room: its messages in time order and
// its unread count, kept in memory (there is no database: "DB" reads read the same list).
package com.hyphenate.chat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one conversation's messages in a single in-memory list sorted by message time, which each
 * read, search and paging method scans under the object's monitor; the reads named after the DB
 * read this list. A message whose id is already present is swapped in place without being moved.
 * Any other message goes after all messages with an equal or earlier time, so ties keep their
 * arrival order. The unread count covers only received messages still flagged unread. List reads
 * return new lists that share the same message objects.
 */
public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom, DiscussionGroup, HelpDesk
    }

    public enum EMSearchDirection {
        UP, DOWN
    }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    /**
     * Keeps the list in time order; a message already there (same id) is replaced.
     */
    synchronized void addMessage(EMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getMsgId(), message.getMsgId())) {
                messages.set(i, message);
                return;
            }
        }
        int index = messages.size();
        while (index > 0 && messages.get(index - 1).getMsgTime() > message.getMsgTime()) {
            index--;
        }
        messages.add(index, message);
    }

    synchronized boolean updateMessage(EMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getMsgId(), message.getMsgId())) {
                messages.set(i, message);
                return true;
            }
        }
        return false;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.direct() == EMMessage.Direct.RECEIVE && message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getMessage(String msgId, boolean markAsRead) {
        EMMessage message = find(msgId);
        if (message != null && markAsRead) {
            message.setUnread(false);
        }
        return message;
    }

    private EMMessage find(String msgId) {
        for (EMMessage message : messages) {
            if (TextUtils.equals(message.getMsgId(), msgId)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Up to pageSize messages older than startMsgId (the newest ones when startMsgId is empty),
     * oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        if (!TextUtils.isEmpty(startMsgId)) {
            end = -1;
            for (int i = 0; i < messages.size(); i++) {
                if (TextUtils.equals(messages.get(i).getMsgId(), startMsgId)) {
                    end = i;
                    break;
                }
            }
            if (end < 0) {
                return new ArrayList<>();
            }
        }
        int start = pageSize <= 0 ? 0 : Math.max(0, end - pageSize);
        return new ArrayList<>(messages.subList(start, end));
    }

    /**
     * Up to maxCount messages sent before (UP) or after (DOWN) timeStamp, the ones nearest to it,
     * oldest first.
     */
    public synchronized List<EMMessage> searchMsgFromDB(long timeStamp, int maxCount, EMSearchDirection direction) {
        List<EMMessage> result = new ArrayList<>();
        if (direction == EMSearchDirection.DOWN) {
            for (EMMessage message : messages) {
                if (message.getMsgTime() > timeStamp && (maxCount <= 0 || result.size() < maxCount)) {
                    result.add(message);
                }
            }
        } else {
            for (int i = messages.size() - 1; i >= 0; i--) {
                EMMessage message = messages.get(i);
                if (message.getMsgTime() < timeStamp && (maxCount <= 0 || result.size() < maxCount)) {
                    result.add(message);
                }
            }
            Collections.reverse(result);
        }
        return result;
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage message = find(msgId);
        if (message != null) {
            messages.remove(message);
        }
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField == null ? "" : extField;
    }
}
