/*
 * A plain holder for one request. It records the sender account, a time, a reason text and an
 * InviteMessageStatus, plus the group id, name and inviter. from, time, reason and status have
 * getters and setters. The three group fields can only be read through the methods shown here.
 */
package medical.gzmedical.com.companyproject.ui.fragment.chatUtils;

/**
 * A friend request or group invitation/application shown in "申请与通知" (kept by
 * InviteMessgeDao as JSON).
 */
public class InviteMessage {
    /** The account the request comes from. */
    private String from;
    /**
     * Stored as a raw long. No unit is applied or converted in this class.
     */
    private long time;
    private String reason;
    /**
     * Null until set. The enum covers both friend requests and group requests or invitations.
     */
    private InviteMessageStatus status;
    /**
     * Read through getGroupId. No setter is declared for this field here.
     */
    private String groupId;
    private String groupName;
    private String groupInviter;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMessageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMessageStatus status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupInviter() {
        return groupInviter;
    }

    /**
     * Each constant keeps its declared name. Its comment gives its meaning as shown in the request
     * list.
     */
    public enum InviteMessageStatus {
        /** 被邀请加为好友 */
        BEINVITEED,
        /** 对方拒绝了好友申请 */
        BEREFUSED,
        /** 对方同意了好友申请 */
        BEAGREED,
        /** 有人申请加入群 */
        BEAPPLYED,
        /** 已同意 */
        AGREED,
        /** 已拒绝 */
        REFUSED,
        /** 被邀请进群 */
        GROUPINVITATION,
        /** 群邀请被接受 */
        GROUPINVITATION_ACCEPTED,
        /** 群邀请被拒绝 */
        GROUPINVITATION_DECLINED
    }
}
