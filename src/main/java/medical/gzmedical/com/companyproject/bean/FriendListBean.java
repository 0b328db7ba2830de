/*
 * Holds a friend list as FriendBean entries; the list is null until setFriend_list runs, so
 * callers check it before iterating.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 好友列表（im/friend_list）
 */
public class FriendListBean {

    private List<FriendBean> friend_list;

    public List<FriendBean> getFriend_list() {
        return friend_list;
    }

    public void setFriend_list(List<FriendBean> friend_list) {
        this.friend_list = friend_list;
    }
}
