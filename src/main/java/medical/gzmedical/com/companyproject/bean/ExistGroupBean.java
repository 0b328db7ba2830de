/*
 * Single string holder; callers read msg to learn the outcome of leaving the group.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 退出群聊的返回
 */
public class ExistGroupBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
