/*
 * Holds the message returned after adding group members.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 添加群成员的返回
 */
public class AddMembers {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
