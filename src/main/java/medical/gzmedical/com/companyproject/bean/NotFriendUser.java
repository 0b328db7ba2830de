/*
 * Two-level wrapper, data then detail, around the profile of a user who is not yet a friend; the
 * profile fields live in NotFriendUserDataDetail.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 非好友用户信息（im2/getUser）
 */
public class NotFriendUser {

    /**
     * Null until set; check it before calling getDetail.
     */
    private NotFriendUserData data;

    public NotFriendUserData getData() {
        return data;
    }

    public void setData(NotFriendUserData data) {
        this.data = data;
    }

    /**
     * 用户资料
     */
    public static class NotFriendUserData {

        private NotFriendUserDataDetail detail;

        public NotFriendUserDataDetail getDetail() {
            return detail;
        }

        public void setDetail(NotFriendUserDataDetail detail) {
            this.detail = detail;
        }
    }

}
