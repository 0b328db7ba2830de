/*
 * Holds the message returned after transferring group ownership.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 更换群主的返回
 */
public class ChangeGroupOwner {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
