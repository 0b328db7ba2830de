// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMGroup):
// a group and its members, shared by every account in the process.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
    private final String groupId;
    private String groupName;
    private String owner;
    private final Set<String> members = new LinkedHashSet<>();

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * Whether the logged-in account has muted this group's messages.
     */
    public boolean isMsgBlocked() {
        EMClient client = EMClient.getInstance();
        synchronized (client.lock) {
            EMClient.Account account = client.currentAccount();
            return account != null && account.blockedGroups.contains(groupId);
        }
    }

    boolean hasMember(String username) {
        return members.contains(username);
    }

    boolean addMember(String username) {
        return members.add(username);
    }

    /** The group as the chat service now has it (see EMGroupManager.sync). */
    void update(String groupName, String owner, List<String> members) {
        this.groupName = groupName;
        this.owner = owner;
        this.members.clear();
        this.members.addAll(members);
    }

    List<String> memberList() {
        return new ArrayList<>(members);
    }
}
