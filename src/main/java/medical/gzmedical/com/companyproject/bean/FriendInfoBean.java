/*
 * Flat holder for one friend's profile, with every field a String that stays null until its setter
 * runs. Three name fields coexist here: user_name, nick_name and remark_name. Unlike
 * FriendListDetailBean, this class has no helper that picks among them, so a screen that needs one
 * name must choose itself, for example in the same order as setSort_name there.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 好友详情：备注名、昵称、手机号、单位、职位、地址、简介等
 */
public class FriendInfoBean {

    private String user_name;
    private String nick_name;
    private String remark_name;
    private String im_number;
    /**
     * Image location as text; nothing here loads or checks it.
     */
    private String head_img;
    /**
     * phone and mobile are kept apart, and neither is derived from the other, so a caller looking
     * for a number may need to check both.
     */
    private String phone;
    private String mobile;
    private String company;
    private String position;
    private String address;
    private String describe;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getIm_number() {
        return im_number;
    }

    public void setIm_number(String im_number) {
        this.im_number = im_number;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
