/*
 * Holds one hospital row as three display strings set together by the constructor and readable or
 * replaceable through getters and setters. No value is parsed or checked.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

/**
 * One hospital of the "search by hospital" list: name, grade and the bookable-doctor text, e.g.
 * new YYZZHospitalBean("广东省人民医院", "三级甲等", "可预约医生77").
 */
public class YYZZHospitalBean {

    private String hospitalName;
    private String hospitalLevel;
    /**
     * Display text such as "可预约医生77", not a number, so a count would have to be cut out of the
     * text.
     */
    private String hospitalDoctorNum;

    /**
     * The only constructor takes all three values, so each instance starts with them stored as
     * given; nulls are stored too.
     */
    public YYZZHospitalBean(String hospitalName, String hospitalLevel, String hospitalDoctorNum) {
        this.hospitalName = hospitalName;
        this.hospitalLevel = hospitalLevel;
        this.hospitalDoctorNum = hospitalDoctorNum;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public String getHospitalDoctorNum() {
        return hospitalDoctorNum;
    }

    public void setHospitalDoctorNum(String hospitalDoctorNum) {
        this.hospitalDoctorNum = hospitalDoctorNum;
    }
}
