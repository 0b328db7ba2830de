/*
 * Wraps a friend-detail answer whose data field is a UserData object, null until setData is
 * called.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 好友详情（im2/getFriendDetail）
 */
public class FriendDetailBean {

    private UserData data;

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }
}
