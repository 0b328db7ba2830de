/*
 * Holds whether the doctor is followed, where msg equal to "1" means followed.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 是否已关注医生，msg 为 "1" 表示已关注
 */
public class CheckAttentionBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
