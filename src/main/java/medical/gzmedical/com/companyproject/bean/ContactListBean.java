/*
 * Holds the friend list response, with the friends nested under data.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 好友列表（im2/showFriends）
 */
public class ContactListBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * 好友列表
     */
    public static class Data {

        /**
         * Callers must null-check both data and friend_list before use.
         */
        private List<FriendListDetailBean> friend_list;

        public List<FriendListDetailBean> getFriend_list() {
            return friend_list;
        }

        public void setFriend_list(List<FriendListDetailBean> friend_list) {
            this.friend_list = friend_list;
        }
    }

}
