/*
 * One friend's chat account string; FriendListBean holds a list of these.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 通讯录里的一位好友
 */
public class FriendBean {

    private String im_number;

    public String getIm_number() {
        return im_number;
    }

    public void setIm_number(String im_number) {
        this.im_number = im_number;
    }
}
