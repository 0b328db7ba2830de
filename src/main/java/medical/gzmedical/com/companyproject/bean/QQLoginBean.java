/*
 * Holds only the openid string taken from the QQ login callback data.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * QQ 授权登录回调里的数据
 */
public class QQLoginBean {

    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
