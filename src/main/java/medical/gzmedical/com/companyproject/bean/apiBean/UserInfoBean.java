/*
 * Holds one user's profile as fifteen text fields: identity, nickname and real name, head image,
 * contact details, birthday, sex, area with its province, city and district ids, balance, member
 * level and favourites count. The bean only stores these values; no method converts or checks
 * them.
 */
package medical.gzmedical.com.companyproject.bean.apiBean;

/**
 * The "user_info" object of the user-detail answer (MyMessageProtocol). All values are text.
 */
public class UserInfoBean {
    private String id;
    private String nickname;
    /**
     * nickname and truename are separate, and nothing here falls back from one to the other when
     * one is null.
     */
    private String truename;
    private String head_img;
    private String phone;
    private String birthday;
    /**
     * The raw sex code as text; this bean does not map it to a label.
     */
    private String sex;
    private String email;
    /**
     * area is free text kept beside the three ids below; the bean does not keep them consistent.
     */
    private String area;
    private String province_id;
    private String city_id;
    private String district_id;
    /**
     * Text, so arithmetic needs parsing first; for example, new BigDecimal("12.50") keeps its
     * scale of 2.
     */
    private String balance;
    private String member_level;
    /**
     * Also text: Integer.parseInt("3") gives 3, while null or "" throws NumberFormatException.
     */
    private String favorites_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMember_level() {
        return member_level;
    }

    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

    public String getFavorites_count() {
        return favorites_count;
    }

    public void setFavorites_count(String favorites_count) {
        this.favorites_count = favorites_count;
    }
}
