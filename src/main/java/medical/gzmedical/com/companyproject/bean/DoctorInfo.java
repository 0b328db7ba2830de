/*
 * Carries one doctor's profile together with details of the hospital the doctor belongs to, as a
 * flat set of private fields with one getter and one setter each. Nothing is computed: each setter
 * stores its argument and each getter returns it unchanged, so the object is a plain holder filled
 * by whatever code builds it. Most fields are Strings, including identifiers, scores and flags;
 * only the two coordinates are double and the update time is long. Unset String fields read null,
 * while those three primitive fields read 0 or 0.0 until set.
 */
package medical.gzmedical.com.companyproject.bean;

public class DoctorInfo {

    /**
     * Identifiers such as doctor_id and hospital_id are kept as Strings, so they compare with
     * equals() and keep any leading zeros or non-digit characters they arrive with.
     */
    private String doctor_id;
    private String doctor_his_uid;
    private String hospital_id;
    private String hospital_his_id;
    private String hospital_name;
    private String hospital_alias;
    private String hospital_thumb;
    private String hospital_province_id;
    private String hospital_province;
    private String hospital_city_id;
    private String hospital_city;
    /**
     * The two coordinates are the only floating-point fields; because an unset double reads 0.0,
     * which is itself a valid latitude and longitude, a zero here cannot by itself show that no
     * position was supplied.
     */
    private double hospital_longitude;
    private double hospital_latitude;
    private String hospital_level;
    private String hospital_level_name;
    private String hospital_introduce;
    private String hospital_address;
    private String hospital_tel;
    /**
     * This score, like doctor_effect_score and doctor_service_score, is a String, so averaging or
     * sorting needs parsing first, and a null or non-numeric value must be handled by the caller.
     */
    private String hospital_score;
    private String doctor_turename_img;
    private String doctor_inauguration_img;
    /**
     * Several facts come as an id and a display text pair (title, post, department, province,
     * city, level); the class keeps both but does not keep them in step, so setting one leaves the
     * other unchanged.
     */
    private String doctor_title_id;
    private String doctor_title;
    private String doctor_post_id;
    private String doctor_post;
    private String doctor_leechcraft;
    private String doctor_sex;
    private String doctor_department;
    private String doctor_department_id;
    private String doctor_expert;
    private String doctor_introduce;
    private String doctor_truename;
    private String doctor_effect_score;
    private String doctor_service_score;
    /**
     * update_time is the only long field; it defaults to 0 when never set, and no unit or time
     * zone is fixed by this class.
     */
    private long update_time;
    /**
     * is_show and is_follow hold flags as Strings, so a test must use equals(); calling equals()
     * on a constant with the field as argument returns false for null, while calling it on a null
     * field throws NullPointerException.
     */
    private String is_show;
    private String reg_num;
    private String good_at;
    private String is_follow;
    private String subsection_type;
    /**
     * registeredfee_fee is a String, matching the field of the same name in
     * DoctorAppoitmentTimeBean.SchedulingInfo, so a value can be copied between the two without
     * conversion.
     */
    private String registeredfee_fee;
    /**
     * head_img and picture are two separate image fields; neither getter falls back to the other
     * when its own value is null.
     */
    private String head_img;
    private String picture;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    /**
     * doctor_id plays no part in equality: the class overrides neither equals() nor hashCode(), so
     * two instances with the same id are different keys in a HashMap or HashSet.
     */
    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getDoctor_his_uid() {
        return doctor_his_uid;
    }

    public void setDoctor_his_uid(String doctor_his_uid) {
        this.doctor_his_uid = doctor_his_uid;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospital_his_id() {
        return hospital_his_id;
    }

    public void setHospital_his_id(String hospital_his_id) {
        this.hospital_his_id = hospital_his_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHospital_alias() {
        return hospital_alias;
    }

    public void setHospital_alias(String hospital_alias) {
        this.hospital_alias = hospital_alias;
    }

    public String getHospital_thumb() {
        return hospital_thumb;
    }

    public void setHospital_thumb(String hospital_thumb) {
        this.hospital_thumb = hospital_thumb;
    }

    public String getHospital_province_id() {
        return hospital_province_id;
    }

    public void setHospital_province_id(String hospital_province_id) {
        this.hospital_province_id = hospital_province_id;
    }

    public String getHospital_province() {
        return hospital_province;
    }

    public void setHospital_province(String hospital_province) {
        this.hospital_province = hospital_province;
    }

    public String getHospital_city_id() {
        return hospital_city_id;
    }

    public void setHospital_city_id(String hospital_city_id) {
        this.hospital_city_id = hospital_city_id;
    }

    public String getHospital_city() {
        return hospital_city;
    }

    public void setHospital_city(String hospital_city) {
        this.hospital_city = hospital_city;
    }

    public double getHospital_longitude() {
        return hospital_longitude;
    }

    /**
     * Stores the longitude exactly as given; no range check is made, so values outside -180 to
     * 180, or NaN, are kept as they are.
     */
    public void setHospital_longitude(double hospital_longitude) {
        this.hospital_longitude = hospital_longitude;
    }

    public double getHospital_latitude() {
        return hospital_latitude;
    }

    /**
     * Same for latitude, where valid values run from -90 to 90; a stored NaN would also make
     * equality tests on this field fail, since NaN never equals itself.
     */
    public void setHospital_latitude(double hospital_latitude) {
        this.hospital_latitude = hospital_latitude;
    }

    public String getHospital_level() {
        return hospital_level;
    }

    public void setHospital_level(String hospital_level) {
        this.hospital_level = hospital_level;
    }

    public String getHospital_level_name() {
        return hospital_level_name;
    }

    public void setHospital_level_name(String hospital_level_name) {
        this.hospital_level_name = hospital_level_name;
    }

    public String getHospital_introduce() {
        return hospital_introduce;
    }

    public void setHospital_introduce(String hospital_introduce) {
        this.hospital_introduce = hospital_introduce;
    }

    public String getHospital_address() {
        return hospital_address;
    }

    public void setHospital_address(String hospital_address) {
        this.hospital_address = hospital_address;
    }

    public String getHospital_tel() {
        return hospital_tel;
    }

    public void setHospital_tel(String hospital_tel) {
        this.hospital_tel = hospital_tel;
    }

    public String getHospital_score() {
        return hospital_score;
    }

    public void setHospital_score(String hospital_score) {
        this.hospital_score = hospital_score;
    }

    public String getDoctor_turename_img() {
        return doctor_turename_img;
    }

    public void setDoctor_turename_img(String doctor_turename_img) {
        this.doctor_turename_img = doctor_turename_img;
    }

    public String getDoctor_inauguration_img() {
        return doctor_inauguration_img;
    }

    public void setDoctor_inauguration_img(String doctor_inauguration_img) {
        this.doctor_inauguration_img = doctor_inauguration_img;
    }

    public String getDoctor_title_id() {
        return doctor_title_id;
    }

    public void setDoctor_title_id(String doctor_title_id) {
        this.doctor_title_id = doctor_title_id;
    }

    public String getDoctor_title() {
        return doctor_title;
    }

    public void setDoctor_title(String doctor_title) {
        this.doctor_title = doctor_title;
    }

    public String getDoctor_post_id() {
        return doctor_post_id;
    }

    public void setDoctor_post_id(String doctor_post_id) {
        this.doctor_post_id = doctor_post_id;
    }

    public String getDoctor_post() {
        return doctor_post;
    }

    public void setDoctor_post(String doctor_post) {
        this.doctor_post = doctor_post;
    }

    public String getDoctor_leechcraft() {
        return doctor_leechcraft;
    }

    public void setDoctor_leechcraft(String doctor_leechcraft) {
        this.doctor_leechcraft = doctor_leechcraft;
    }

    public String getDoctor_sex() {
        return doctor_sex;
    }

    public void setDoctor_sex(String doctor_sex) {
        this.doctor_sex = doctor_sex;
    }

    public String getDoctor_department() {
        return doctor_department;
    }

    public void setDoctor_department(String doctor_department) {
        this.doctor_department = doctor_department;
    }

    public String getDoctor_department_id() {
        return doctor_department_id;
    }

    public void setDoctor_department_id(String doctor_department_id) {
        this.doctor_department_id = doctor_department_id;
    }

    public String getDoctor_expert() {
        return doctor_expert;
    }

    public void setDoctor_expert(String doctor_expert) {
        this.doctor_expert = doctor_expert;
    }

    public String getDoctor_introduce() {
        return doctor_introduce;
    }

    public void setDoctor_introduce(String doctor_introduce) {
        this.doctor_introduce = doctor_introduce;
    }

    public String getDoctor_truename() {
        return doctor_truename;
    }

    public void setDoctor_truename(String doctor_truename) {
        this.doctor_truename = doctor_truename;
    }

    public String getDoctor_effect_score() {
        return doctor_effect_score;
    }

    public void setDoctor_effect_score(String doctor_effect_score) {
        this.doctor_effect_score = doctor_effect_score;
    }

    public String getDoctor_service_score() {
        return doctor_service_score;
    }

    public void setDoctor_service_score(String doctor_service_score) {
        this.doctor_service_score = doctor_service_score;
    }

    public long getUpdate_time() {
        return update_time;
    }

    /**
     * The setter takes a primitive long, so a missing value cannot be passed as null; a caller
     * without a time must either skip the call, leaving 0, or choose a value.
     */
    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getReg_num() {
        return reg_num;
    }

    public void setReg_num(String reg_num) {
        this.reg_num = reg_num;
    }

    public String getGood_at() {
        return good_at;
    }

    public void setGood_at(String good_at) {
        this.good_at = good_at;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getSubsection_type() {
        return subsection_type;
    }

    public void setSubsection_type(String subsection_type) {
        this.subsection_type = subsection_type;
    }

    public String getRegisteredfee_fee() {
        return registeredfee_fee;
    }

    public void setRegisteredfee_fee(String registeredfee_fee) {
        this.registeredfee_fee = registeredfee_fee;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
