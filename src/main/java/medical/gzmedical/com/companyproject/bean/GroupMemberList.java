/*
 * Describes one group member as a flat record plus a nested GroupUserInfo profile. group_nickname
 * appears both on the member and inside info, and nothing here keeps the two in step, so a caller
 * must choose which one to read. info is null until setInfo runs, so reading the name or head
 * image needs a null check on getInfo first.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 群里的一位成员：群 id、环信账号、群昵称和用户资料
 */
public class GroupMemberList {

    private String group_id;
    private String im_number;
    /**
     * Separate from info's group_nickname; setting one does not change the other.
     */
    private String group_nickname;
    private GroupUserInfo info;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getIm_number() {
        return im_number;
    }

    public void setIm_number(String im_number) {
        this.im_number = im_number;
    }

    public String getGroup_nickname() {
        return group_nickname;
    }

    public void setGroup_nickname(String group_nickname) {
        this.group_nickname = group_nickname;
    }

    public GroupUserInfo getInfo() {
        return info;
    }

    public void setInfo(GroupUserInfo info) {
        this.info = info;
    }

    /**
     * 群成员的用户资料
     */
    public static class GroupUserInfo {

        /**
         * user_name and nick_name are independent here; neither falls back to the other.
         */
        private String user_name;
        private String nick_name;
        private String group_nickname;
        private String head_img;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getGroup_nickname() {
            return group_nickname;
        }

        public void setGroup_nickname(String group_nickname) {
            this.group_nickname = group_nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }

}
