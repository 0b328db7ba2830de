/*
 * Plain profile of a non-friend user: names, province and city, phone and avatar, all strings with
 * getters and setters and no logic.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 非好友用户的资料
 */
public class NotFriendUserDataDetail {

    /**
     * Unlike User, this class has no im_number or is_friend field and does not implement
     * Parcelable, so it cannot be put into an Intent as a Parcelable extra the way User is.
     */
    private String user_name;
    private String nick_name;
    private String province;
    private String city;
    private String phone;
    private String head_img;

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
