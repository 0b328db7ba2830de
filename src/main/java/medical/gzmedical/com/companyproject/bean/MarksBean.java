/*
 * Carries the server's message string after a friend's remark is changed.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 修改好友备注的返回
 */
public class MarksBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
