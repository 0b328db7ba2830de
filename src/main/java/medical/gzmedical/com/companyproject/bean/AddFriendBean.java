/*
 * Holds the message returned after a friend request.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 添加好友的返回
 */
public class AddFriendBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
