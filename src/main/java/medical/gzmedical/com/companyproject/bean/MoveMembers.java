/*
 * Result of removing group members: msg on success and error holding the reason on failure, both
 * plain strings.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 删除群成员的返回，失败时 error 为原因
 */
public class MoveMembers {

    private String msg;
    private String error;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
