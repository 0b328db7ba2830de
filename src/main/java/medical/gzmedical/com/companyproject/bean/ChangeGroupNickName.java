/*
 * Holds the result of changing the user's group nickname, with the new nickname in data.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 修改我的群昵称的返回，data 为新的群昵称
 */
public class ChangeGroupNickName {

    private String msg;
    /**
     * Read this to show the new nickname.
     */
    private String data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
