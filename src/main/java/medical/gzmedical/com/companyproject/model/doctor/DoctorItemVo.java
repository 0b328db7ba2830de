/*
 * Flat, mutable record for one doctor entry that puts the doctor's own details, the details of
 * their hospital and one scheduling slot into a single object. Every field is a String, including
 * ids, coordinates, scores, counts, flags and times, and each stays null until its setter runs.
 * Getters and setters only store and return values without checking or converting them, so any
 * parsing, defaulting or cross-field consistency is left to the code that reads the object.
 */
package medical.gzmedical.com.companyproject.model.doctor;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every new instance
 * starts with all fields null.
 */
public class DoctorItemVo {

    //医生相关
    private String doctor_id;//医生id(database_id)主键
    /**
     * Kept apart from doctor_id and never derived from it; each of the two is set on its own.
     */
    private String doctor_his_uid;//医生his
    /**
     * hospital_id and hospital_his_id are independent fields, and no setter updates another, so a
     * caller who changes one must change the other too if the two are meant to agree.
     */
    private String hospital_id;//医院id(database_id)
    private String hospital_his_id;//医院his
    private String hospital_name;//医院名称
    private String hospital_alias;//医院别名
    private String hospital_thumb;//医院缩略图
    /**
     * Province and city are each kept as an id plus a display name; the pair is not checked, so a
     * mismatched id and name pass through unchanged.
     */
    private String hospital_province_id;//省份id
    private String hospital_province;//省份
    private String hospital_city_id;//城市id
    private String hospital_city;//城市
    /**
     * Coordinates are stored as text; converting them with Double.parseDouble throws on null or
     * non-numeric text, so check the value before parsing.
     */
    private String hospital_longitude;//经度
    private String hospital_latitude;//纬度
    private String hospital_level;//医院级别
    private String hospital_level_name;//医院级别名称
    private String hospital_introduce;//医院简介
    private String hospital_address;//医院地址
    private String hospital_tel;//医院电话
    /**
     * This score and the two doctor scores further down are text with no range enforced here, so a
     * reader must parse them and handle an unset value.
     */
    private String hospital_score;//评分

    /**
     * Image fields hold whatever string was set; nothing here checks that they are non-empty.
     */
    private String doctor_turename_img;//执业证图片url
    private String doctor_inauguration_img;//上岗证图片url
    /**
     * Title and post follow the same id-plus-name pattern as province and city, with no check that
     * the two match.
     */
    private String doctor_title_id;//医生职称id
    private String doctor_title;//医生职称
    private String doctor_post_id;//医生职务id
    private String doctor_post;//医生职务
    private String doctor_leechcraft;//医生学位
    private String doctor_sex;//医生性别
    private String doctor_department;//科室名称
    private String doctor_department_id;//科室id(database_id)
    private String doctor_expert;//擅长
    private String doctor_introduce;//医生简介
    private String doctor_truename;//医生姓名
    private String doctor_effect_score;//医生疗效评分
    private String doctor_service_score;//医生服务评分
    private String picture;//头像

    /**
     * All fields from here on describe a single schedule slot, so one object carries the values of
     * at most one slot; several slots need several objects.
     */
    private String scheduling_week_id;//周id
    private String date;//日期
    /**
     * Start and stop times are plain text, and nothing here checks that the start comes before the
     * stop.
     */
    private String start_time;//开始时间
    private String stop_time;//结束时间
    /**
     * interval_time and quantity are numbers held as text; Integer.parseInt throws
     * NumberFormatException on null or non-digit input.
     */
    private String interval_time;//间隔时间
    private String quantity;//数量
    /**
     * his_uid is a separate field from hospital_his_id, and nothing here keeps the two equal.
     */
    private String his_uid;//医院his
    private String is_open;//是否开放
    private String subsection_type;//是否属于一天的时间表类型，分为上午/下午，全天/半天
    /**
     * Like every other field, this one is a String, so any amount arrives as text and has to be
     * parsed by whoever reads it.
     */
    private String registeredfee_fee;
    private String update_time;//最后修改时间
    private String is_show;//是否显示（0：显示，1：隐藏）

    /**
     * Every getter in this class returns the stored reference directly, and every setter
     * overwrites it without validation; null is accepted everywhere.
     */
    public String getDoctor_id() {
        return doctor_id;
    }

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

    public String getHospital_longitude() {
        return hospital_longitude;
    }

    public void setHospital_longitude(String hospital_longitude) {
        this.hospital_longitude = hospital_longitude;
    }

    public String getHospital_latitude() {
        return hospital_latitude;
    }

    public void setHospital_latitude(String hospital_latitude) {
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

    /**
     * Returns the timestamp text exactly as it was set; no date format is parsed or checked here.
     */
    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Because the flag is text, testing it as "0".equals(getIs_show()) gives false for an unset
     * value instead of throwing a NullPointerException.
     */
    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getScheduling_week_id() {
        return scheduling_week_id;
    }

    public void setScheduling_week_id(String scheduling_week_id) {
        this.scheduling_week_id = scheduling_week_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public String getInterval_time() {
        return interval_time;
    }

    public void setInterval_time(String interval_time) {
        this.interval_time = interval_time;
    }

    /**
     * Callers that need a count must parse this value and decide what an unset (null) result
     * means, because no default is applied.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getHis_uid() {
        return his_uid;
    }

    public void setHis_uid(String his_uid) {
        this.his_uid = his_uid;
    }

    /**
     * Returns the flag as raw text; this class defines no meaning for its values and applies no
     * default.
     */
    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getSubsection_type() {
        return subsection_type;
    }

    public void setSubsection_type(String subsection_type) {
        this.subsection_type = subsection_type;
    }

    /**
     * Returns the fee text unchanged; it is null if setRegisteredfee_fee was never called.
     */
    public String getRegisteredfee_fee() {
        return registeredfee_fee;
    }

    public void setRegisteredfee_fee(String registeredfee_fee) {
        this.registeredfee_fee = registeredfee_fee;
    }

    /**
     * Returns the avatar value exactly as it was set, or null when it has never been set.
     */
    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
