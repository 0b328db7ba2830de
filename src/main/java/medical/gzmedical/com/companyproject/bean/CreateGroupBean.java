/*
 * Holds the message returned after creating a group.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 建群的返回
 */
public class CreateGroupBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
