// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMChatManager):
// the logged-in account's conversations, and sending. A sent message is kept in the sender's
// conversation and a copy goes straight into each receiver's conversation store (unread); the
// registered message listeners hear about it only when the receiver is the account logged in.
// Command messages are delivered online only and never stored.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMFileHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /**
     * Sends the message from the logged-in account. The result reaches the message's status
     * callback: it fails when nobody is logged in, the receiver is missing, the sender is not a
     * member of the group or chat room, or the receiver has the sender on its black list.
     */
    public void sendMessage(EMMessage message) {
        // Unlike the SDK, which sends in the background and reports later on its own thread, this
        // stub does the whole send on the caller's thread. The status callback and the message
        // listeners all run before the method returns.
        List<EMMessage> received = new ArrayList<>();
        List<EMMessage> cmdReceived = new ArrayList<>();
        int code = EMError.EM_NO_ERROR;
        String error = null;
        synchronized (client.lock) {
            EMClient.Account sender = client.currentAccount();
            if (sender == null) {
                code = EMError.USER_NOT_LOGIN;
                error = "not logged in";
            } else {
                message.setFrom(sender.username);
                message.setDirection(EMMessage.Direct.SEND);
                boolean isCmd = message.getType() == EMMessage.Type.CMD;
                String to = message.getTo();
                if (!isCmd && !TextUtils.isEmpty(to)) {
                    sender.conversation(to, conversationType(message.getChatType()), true).addMessage(message);
                }
                List<String> receivers = new ArrayList<>();
                if (TextUtils.isEmpty(to)) {
                    code = EMError.MESSAGE_INVALID;
                    error = "the message has no receiver";
                } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    EMGroup group = client.groups.get(to);
                    if (group == null || !group.hasMember(sender.username)) {
                        code = EMError.GROUP_NOT_JOINED;
                        error = "not a member of group " + to;
                    } else {
                        for (String member : group.memberList()) {
                            if (!member.equals(sender.username) && !client.account(member).blockedGroups.contains(to)) {
                                receivers.add(member);
                            }
                        }
                    }
                } else if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
                    EMChatRoom room = client.chatRooms.get(to);
                    if (room == null || !room.hasMember(sender.username)) {
                        code = EMError.CHATROOM_NOT_JOINED;
                        error = "not in chat room " + to;
                    } else {
                        // Chat room messages reach only the members online, and only one account
                        // is online here: the sender.
                        receivers.clear();
                    }
                } else if (client.account(to).blackList.contains(sender.username)) {
                    code = EMError.USER_PERMISSION_DENIED;
                    error = to + " has blocked " + sender.username;
                } else if (!to.equals(sender.username)) {
                    receivers.add(to);
                }
                if (code == EMError.EM_NO_ERROR) {
                    for (String receiver : receivers) {
                        EMMessage copy = message.copyForReceiver(receiver);
                        boolean online = client.isCurrent(receiver);
                        if (isCmd) {
                            if (online) {
                                cmdReceived.add(copy);
                            }
                            continue;
                        }
                        String conversationId = message.getChatType() == EMMessage.ChatType.Chat ? sender.username : to;
                        client.account(receiver).conversation(conversationId,
                                conversationType(message.getChatType()), true).addMessage(copy);
                        if (online) {
                            received.add(copy);
                        }
                    }
                    message.setDelivered(!receivers.isEmpty());
                    message.setProgress(100);
                    message.setStatus(EMMessage.Status.SUCCESS);
                }
            }
            if (code != EMError.EM_NO_ERROR) {
                message.setStatus(EMMessage.Status.FAIL);
            }
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            if (code == EMError.EM_NO_ERROR) {
                if (message.getBody() instanceof EMFileMessageBody) {
                    callback.onProgress(100, "");
                }
                callback.onSuccess();
            } else {
                callback.onError(code, error);
            }
        }
        if (!received.isEmpty()) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(received);
            }
        }
        if (!cmdReceived.isEmpty()) {
            for (EMMessageListener listener : messageListeners) {
                listener.onCmdMessageReceived(cmdReceived);
            }
        }
    }

    public EMConversation getConversation(String id) {
        synchronized (client.lock) {
            EMClient.Account account = client.currentAccount();
            return account == null ? null : account.conversations.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (client.lock) {
            EMClient.Account account = client.currentAccount();
            return account == null ? null : account.conversation(id, type, createIfNotExists);
        }
    }

    /**
     * The logged-in account's conversations by id (a copy; empty when nobody is logged in).
     */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (client.lock) {
            EMClient.Account account = client.currentAccount();
            return account == null ? new LinkedHashMap<>() : new LinkedHashMap<>(account.conversations);
        }
    }

    /**
     * The conversations are always in memory here, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * deleteMessages is ignored. The conversation and its messages are dropped from memory either
     * way, whereas the SDK keeps the stored messages when it is false.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (client.lock) {
            EMClient.Account account = client.currentAccount();
            return account != null && account.conversations.remove(id) != null;
        }
    }

    public EMMessage getMessage(String messageId) {
        for (EMConversation conversation : getAllConversations().values()) {
            EMMessage message = conversation.getMessage(messageId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * Keeps the message in the logged-in account's conversation without sending it.
     */
    public void saveMessage(EMMessage message) {
        synchronized (client.lock) {
            EMClient.Account account = client.currentAccount();
            String id = message.conversationId();
            if (account != null && !TextUtils.isEmpty(id)) {
                account.conversation(id, conversationType(message.getChatType()), true).addMessage(message);
            }
        }
    }

    public boolean updateMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId());
        if (conversation != null && conversation.updateMessage(message)) {
            return true;
        }
        for (EMConversation other : getAllConversations().values()) {
            if (other.updateMessage(message)) {
                return true;
            }
        }
        return false;
    }

    public void setVoiceMessageListened(EMMessage message) {
        message.setListened(true);
        updateMessage(message);
    }

    /**
     * Tells the sender (to) that the logged-in account has read the message: both copies become
     * acked.
     */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        List<EMMessage> readBySender = new ArrayList<>();
        synchronized (client.lock) {
            EMClient.Account me = requireLogin();
            if (client.getOptions() != null && !client.getOptions().getRequireAck()) {
                return;
            }
            EMConversation mine = me.conversations.get(to);
            EMMessage own = mine == null ? null : mine.getMessage(messageId, false);
            if (own != null) {
                own.setAcked(true);
            }
            EMConversation theirs = client.account(to).conversations.get(me.username);
            EMMessage sent = theirs == null ? null : theirs.getMessage(messageId, false);
            if (sent != null) {
                sent.setAcked(true);
                if (client.isCurrent(to)) {
                    readBySender.add(sent);
                }
            }
        }
        if (!readBySender.isEmpty()) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageRead(readBySender);
            }
        }
    }

    /**
     * Tells a group message's sender that the logged-in account has read it.
     */
    public void ackGroupMessageRead(String to, String messageId, String ext) throws HyphenateException {
        // In this stub, ext is ignored, whereas the SDK sends it along with the read receipt. No
        // onGroupMessageRead event is raised for the sender here, unlike the SDK, which tells the
        // sender's listeners.
        synchronized (client.lock) {
            EMClient.Account me = requireLogin();
            EMConversation mine = me.conversations.get(to);
            EMMessage own = mine == null ? null : mine.getMessage(messageId, false);
            if (own == null || own.isAcked()) {
                return;
            }
            own.setAcked(true);
            EMConversation theirs = client.account(own.getFrom()).conversations.get(to);
            EMMessage sent = theirs == null ? null : theirs.getMessage(messageId, false);
            if (sent != null) {
                sent.addGroupReadAck(new EMGroupReadAck(EMMessage.newMsgId(), messageId, me.username));
            }
        }
    }

    /**
     * Tells the peer that everything it sent to the logged-in account has been read.
     */
    public void ackConversationRead(String conversationId) throws HyphenateException {
        synchronized (client.lock) {
            EMClient.Account me = requireLogin();
            EMConversation theirs = client.account(conversationId).conversations.get(me.username);
            if (theirs != null) {
                for (EMMessage message : theirs.getAllMessages()) {
                    if (message.direct() == EMMessage.Direct.SEND) {
                        message.setAcked(true);
                    }
                }
            }
        }
    }

    public void asyncFetchGroupReadAcks(String msgId, int pageSize, String startAckId,
                                        EMValueCallBack<EMCursorResult<EMGroupReadAck>> callback) {
        // Despite the async name, the callback runs at once on the caller's thread in this stub.
        // The SDK queries its server and answers from a background thread.
        EMMessage message = getMessage(msgId);
        if (message == null) {
            callback.onError(EMError.MESSAGE_INVALID, "message " + msgId + " not found");
            return;
        }
        List<EMGroupReadAck> acks = message.getGroupReadAcks();
        int start = 0;
        if (!TextUtils.isEmpty(startAckId)) {
            for (int i = 0; i < acks.size(); i++) {
                if (startAckId.equals(acks.get(i).getAckId())) {
                    start = i + 1;
                    break;
                }
            }
        }
        int end = pageSize <= 0 ? acks.size() : Math.min(acks.size(), start + pageSize);
        List<EMGroupReadAck> page = new ArrayList<>(acks.subList(Math.min(start, end), end));
        EMCursorResult<EMGroupReadAck> result = new EMCursorResult<>();
        result.setData(page);
        result.setCursor(page.isEmpty() ? "" : page.get(page.size() - 1).getAckId());
        callback.onSuccess(result);
    }

    /**
     * The server's history is this same store: the page of messages older than startMsgId.
     */
    public void asyncFetchHistoryMessage(String conversationId, EMConversation.EMConversationType type, int pageSize,
                                         String startMsgId, EMValueCallBack<EMCursorResult<EMMessage>> callback) {
        // Also answered synchronously on the caller's thread, unlike the SDK's background fetch.
        // When the conversation is missing, passing true here creates an empty one as a side
        // effect rather than failing.
        if (!client.isLoggedInBefore()) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        EMConversation conversation = getConversation(conversationId, type, true);
        List<EMMessage> page = conversation == null ? Collections.emptyList()
                : conversation.loadMoreMsgFromDB(startMsgId, pageSize);
        EMCursorResult<EMMessage> result = new EMCursorResult<>();
        result.setData(page);
        result.setCursor(page.isEmpty() ? "" : page.get(0).getMsgId());
        callback.onSuccess(result);
    }

    /**
     * The attachment is the local file itself: the "download" succeeds when it is there.
     */
    public void downloadAttachment(EMMessage message) {
        if (!(message.getBody() instanceof EMFileMessageBody)) {
            return;
        }
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        boolean exists = EMFileHelper.getInstance().isFileExist(body.getLocalUri());
        body.setDownloadStatus(exists ? EMFileMessageBody.EMDownloadStatus.SUCCESSED
                : EMFileMessageBody.EMDownloadStatus.FAILED);
        reportDownload(message, exists);
    }

    /**
     * As with downloadAttachment, nothing is fetched from a server, unlike the SDK. The thumbnail
     * counts as downloaded only when its local file already exists, and the callback fires
     * immediately on the caller's thread.
     */
    public void downloadThumbnail(EMMessage message) {
        boolean exists;
        if (message.getBody() instanceof EMImageMessageBody) {
            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
            exists = EMFileHelper.getInstance().isFileExist(body.thumbnailLocalUri());
            body.setThumbnailDownloadStatus(exists ? EMFileMessageBody.EMDownloadStatus.SUCCESSED
                    : EMFileMessageBody.EMDownloadStatus.FAILED);
        } else if (message.getBody() instanceof EMVideoMessageBody) {
            EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
            exists = EMFileHelper.getInstance().isFileExist(body.getLocalThumbUri());
            body.setThumbnailDownloadStatus(exists ? EMFileMessageBody.EMDownloadStatus.SUCCESSED
                    : EMFileMessageBody.EMDownloadStatus.FAILED);
        } else {
            return;
        }
        reportDownload(message, exists);
    }

    private void reportDownload(EMMessage message, boolean success) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback == null) {
            return;
        }
        if (success) {
            callback.onProgress(100, "");
            callback.onSuccess();
        } else {
            callback.onError(EMError.FILE_NOT_FOUND, "attachment file not found");
        }
    }

    /**
     * Takes back a message the logged-in account sent, from its own conversation and from every
     * receiver's.
     */
    public void recallMessage(EMMessage message) throws HyphenateException {
        List<EMMessage> recalledForCurrent = new ArrayList<>();
        synchronized (client.lock) {
            EMClient.Account me = requireLogin();
            if (message == null || message.direct() != EMMessage.Direct.SEND) {
                throw new HyphenateException(EMError.MESSAGE_INVALID, "only a sent message can be recalled");
            }
            String to = message.getTo();
            EMConversation mine = me.conversations.get(to);
            if (mine != null) {
                mine.removeMessage(message.getMsgId());
            }
            List<String> receivers = new ArrayList<>();
            if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                EMGroup group = client.groups.get(to);
                if (group != null) {
                    receivers.addAll(group.memberList());
                }
            } else if (message.getChatType() == EMMessage.ChatType.Chat) {
                receivers.add(to);
            }
            String conversationId = message.getChatType() == EMMessage.ChatType.Chat ? me.username : to;
            for (String receiver : receivers) {
                if (receiver.equals(me.username)) {
                    continue;
                }
                EMConversation theirs = client.account(receiver).conversations.get(conversationId);
                if (theirs == null) {
                    continue;
                }
                EMMessage copy = theirs.getMessage(message.getMsgId(), false);
                theirs.removeMessage(message.getMsgId());
                if (copy != null && client.isCurrent(receiver)) {
                    recalledForCurrent.add(copy);
                }
            }
        }
        if (!recalledForCurrent.isEmpty()) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageRecalled(recalledForCurrent);
            }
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
