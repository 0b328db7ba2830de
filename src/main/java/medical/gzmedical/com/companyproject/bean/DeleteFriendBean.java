/*
 * Holds only the server's message text; callers compare it with the success text to decide the
 * outcome.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 删除好友的返回，msg 为 "操作成功" 表示已删除
 */
public class DeleteFriendBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
