/*
 * Single message string; callers compare it with the not-friends text to branch.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 是否为好友，msg 为 "不是好友关系" 表示不是
 */
public class IsFriendBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
