// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMChatRoomManager):
// chat rooms, shared by every account in the process; the first account to join a room id brings
// the room into being.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps chat rooms in the client's shared room map under its lock. Joining makes a room named
 * after its id when none exists and adds the logged-in account, leaving removes that account, and
 * fetching only looks the map up. Callbacks run on the caller's thread once the lock is released.
 * Registered listeners are never told of anything.
 */
public class EMChatRoomManager {
    private final EMClient client;
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    public EMChatRoom getChatRoom(String roomId) {
        synchronized (client.lock) {
            return client.chatRooms.get(roomId);
        }
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMChatRoom room = null;
        int code = EMError.EM_NO_ERROR;
        synchronized (client.lock) {
            EMClient.Account me = client.currentAccount();
            if (me == null) {
                code = EMError.USER_NOT_LOGIN;
            } else if (TextUtils.isEmpty(roomId)) {
                code = EMError.CHATROOM_INVALID_ID;
            } else {
                room = client.chatRooms.get(roomId);
                if (room == null) {
                    room = new EMChatRoom(roomId, roomId);
                    client.chatRooms.put(roomId, room);
                }
                room.addMember(me.username);
            }
        }
        if (callback == null) {
            return;
        }
        if (code == EMError.EM_NO_ERROR) {
            callback.onSuccess(room);
        } else {
            callback.onError(code, code == EMError.USER_NOT_LOGIN ? "not logged in" : "chat room id is empty");
        }
    }

    public void leaveChatRoom(String roomId) {
        synchronized (client.lock) {
            EMClient.Account me = client.currentAccount();
            EMChatRoom room = client.chatRooms.get(roomId);
            if (me != null && room != null) {
                room.removeMember(me.username);
            }
        }
    }

    /**
     * Looks the room up on the (in-process) server; unknown ids fail with CHATROOM_INVALID_ID.
     */
    public void asyncFetchChatRoomFromServer(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMChatRoom room = getChatRoom(roomId);
        if (room != null) {
            callback.onSuccess(room);
        } else {
            callback.onError(EMError.CHATROOM_INVALID_ID, "chat room " + roomId + " not found");
        }
    }
}
