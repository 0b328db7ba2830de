/*
 * Holds one group's details (name, owner uid, owner im) and a list of GroupMemberList entries,
 * with plain getters and setters and no logic.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

public class GroupInfoBean {

    private GroupDetailInfo group_info;
    /**
     * The list is stored and returned by reference, so edits made to it elsewhere show through
     * this bean.
     */
    private List<GroupMemberList> user_list;

    public GroupDetailInfo getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupDetailInfo group_info) {
        this.group_info = group_info;
    }

    public List<GroupMemberList> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<GroupMemberList> user_list) {
        this.user_list = user_list;
    }

    /**
     * GroupDetailInfo is a non-static inner class, so building one in code needs a GroupInfoBean
     * instance, as in outer.new GroupDetailInfo(), and it keeps a hidden reference to that
     * instance.
     */
    public class GroupDetailInfo {

        private String group_name;
        private String owner_uid;
        private String owner_im;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getOwner_uid() {
            return owner_uid;
        }

        public void setOwner_uid(String owner_uid) {
            this.owner_uid = owner_uid;
        }

        public String getOwner_im() {
            return owner_im;
        }

        public void setOwner_im(String owner_im) {
            this.owner_im = owner_im;
        }
    }

}
