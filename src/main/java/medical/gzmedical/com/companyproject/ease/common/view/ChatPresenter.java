package medical.gzmedical.com.companyproject.ease.common.view;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.interfaces.EaseChatRoomListener;
import com.hyphenate.easeui.interfaces.EaseGroupListener;
import com.hyphenate.easeui.manager.EaseChatPresenter;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.util.EasyUtils;

import java.util.List;

import medical.gzmedical.com.companyproject.ease.common.livedatas.LiveDataBus;

/**
 * The app's listener to the chat SDK while an account is logged in: turns incoming messages,
 * recalls and group / chat room removals into LiveDataBus events for the chat pages, and shows a
 * notification for a message that arrives while the app is in the background.
 */
public class ChatPresenter extends EaseChatPresenter {
    private static ChatPresenter instance;

    private boolean listenersRegistered;

    private ChatPresenter() {
        super();
    }

    public static synchronized ChatPresenter getInstance() {
        if (instance == null) {
            instance = new ChatPresenter();
        }
        return instance;
    }

    /**
     * Takes the place of the UI kit's default presenter and registers the group and chat room
     * listeners (once).
     */
    public synchronized void init() {
        EaseIM easeIM = EaseIM.getInstance();
        EaseChatPresenter current = easeIM.getChatPresenter();
        if (current != this) {
            if (current != null) {
                EMClient.getInstance().chatManager().removeMessageListener(current);
            }
            easeIM.addChatPresenter(this);
        }
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (!listenersRegistered) {
            EMClient.getInstance().groupManager().addGroupChangeListener(new ChatGroupListener());
            EMClient.getInstance().chatroomManager().addChatRoomChangeListener(new ChatRoomListener());
            listenersRegistered = true;
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        super.onMessageReceived(messages);
        LiveDataBus.get().with("message_change").postValue(EaseEvent.create("message_change", EaseEvent.TYPE.MESSAGE));
        EaseNotifier notifier = getNotifier();
        if (context != null && notifier != null && !EasyUtils.isAppRunningForeground(context)) {
            notifier.notify(messages);
        }
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        super.onMessageRecalled(messages);
        LiveDataBus.get().with("message_change").postValue(EaseEvent.create("message_change", EaseEvent.TYPE.MESSAGE));
    }

    /**
     * The account left a group: pages of that group close ("group_change", GROUP_LEAVE, the
     * group id).
     */
    private static class ChatGroupListener extends EaseGroupListener {
        @Override
        public void onUserRemoved(String groupId, String groupName) {
            postGroupLeave(groupId);
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            postGroupLeave(groupId);
        }

        private void postGroupLeave(String groupId) {
            LiveDataBus.get().with("group_change").postValue(EaseEvent.create("group_change", EaseEvent.TYPE.GROUP_LEAVE, groupId));
        }
    }

    /**
     * The account left a chat room: pages of that room close ("chat_room_change",
     * CHAT_ROOM_LEAVE, the room id).
     */
    private static class ChatRoomListener extends EaseChatRoomListener {
        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {
            postRoomLeave(roomId);
        }

        @Override
        public void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant) {
            postRoomLeave(roomId);
        }

        @Override
        public void onMemberJoined(String roomId, String participant) {
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
        }

        private void postRoomLeave(String roomId) {
            LiveDataBus.get().with("chat_room_change").postValue(EaseEvent.create("chat_room_change", EaseEvent.TYPE.CHAT_ROOM_LEAVE, roomId));
        }
    }
}
