/*
 * Holds the message returned after renaming a group.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 修改群名称的返回
 */
public class ChangeGroupName {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
