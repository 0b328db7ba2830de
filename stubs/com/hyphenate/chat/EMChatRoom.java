// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMChatRoom):
// a chat room and the accounts in it.
package com.hyphenate.chat;

import java.util.LinkedHashSet;
import java.util.Set;

public class EMChatRoom {
    private final String id;
    private final String name;
    private final Set<String> members = new LinkedHashSet<>();

    EMChatRoom(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    boolean hasMember(String username) {
        return members.contains(username);
    }

    void addMember(String username) {
        members.add(username);
    }

    void removeMember(String username) {
        members.remove(username);
    }
}
