/*
 * Plain data holder for one delivery address: every field is a String with a matching getter and
 * setter, and nothing is computed, checked or defaulted. Values read back are exactly what was
 * last set, or null, so callers handle nulls and compare flags and ids as text.
 */
package medical.gzmedical.com.companyproject.bean.eStore;

import java.io.Serializable;

/**
 * A delivery address. is_default is "1" for the default address. Serializable so it can be
 * handed back in an Intent.
 */
public class TakeGoodsAddressBean implements Serializable {
    /**
     * Address id as text; it stays null until set, because no constructor or default fills it.
     */
    private String id;
    private String consignee;
    private String phone;
    /**
     * Kept apart from phone, and neither number is checked for format or emptiness.
     */
    private String tel;
    private String zipcode;
    /**
     * Only the text stored here; the province, city and district are held in their own fields, so
     * a full display line has to join them.
     */
    private String address;
    /**
     * Each region has an id field and a name field, and setting one never updates the other, so
     * the pair can disagree if only one is changed.
     */
    private String province_id;
    private String city_id;
    private String district_id;
    private String province_name;
    private String city_name;
    private String district_name;
    /**
     * Held as text, so test it with "1".equals(...), which gives false rather than an exception
     * when it is null.
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
