/*
 * Holds one household contact's health record and is Serializable, so it can be passed whole, for
 * example through Intent.putExtra(String, Serializable). The nested PatientData is Serializable
 * too, which the outer class needs: serializing a record whose patient_data is set would otherwise
 * throw NotSerializableException. Every value is a String, including age, flags and counts, so
 * callers parse before arithmetic and test flags against "1". Counts appear both as top-level
 * fields and inside patient_data, and nothing here keeps them in step.
 */
package medical.gzmedical.com.companyproject.bean;

import java.io.Serializable;

/**
 * 一位家庭联系人（就诊人）的健康档案，sex 为 "1" 是男，is_default 为 "1" 是默认
 */
public class HomeContactBean implements Serializable {

    private String id;
    private String user_id;
    private String name;
    /**
     * Write "1".equals(getSex()) rather than the reverse, which avoids a NullPointerException when
     * the field is unset.
     */
    private String sex;
    private String age;
    private String post_no;
    private String phone;
    private String guardian_phone;
    private String is_default;
    /**
     * These camelCase counts are separate fields from history_count and doctor_count in
     * PatientData; setting one does not update the other.
     */
    private String historyCount;
    private String doctorCount;
    private String healthPercent;
    private PatientData patient_data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPost_no() {
        return post_no;
    }

    public void setPost_no(String post_no) {
        this.post_no = post_no;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGuardian_phone() {
        return guardian_phone;
    }

    public void setGuardian_phone(String guardian_phone) {
        this.guardian_phone = guardian_phone;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(String historyCount) {
        this.historyCount = historyCount;
    }

    public String getDoctorCount() {
        return doctorCount;
    }

    public void setDoctorCount(String doctorCount) {
        this.doctorCount = doctorCount;
    }

    public String getHealthPercent() {
        return healthPercent;
    }

    public void setHealthPercent(String healthPercent) {
        this.healthPercent = healthPercent;
    }

    public PatientData getPatient_data() {
        return patient_data;
    }

    public void setPatient_data(PatientData patient_data) {
        this.patient_data = patient_data;
    }

    /**
     * 档案的统计：病历数、医生数、健康信息完整度（百分数）
     */
    public static class PatientData implements Serializable {

        private String history_count;
        private String doctor_count;
        /**
         * msg_count has no matching field in the outer class.
         */
        private String msg_count;

        public String getHistory_count() {
            return history_count;
        }

        public void setHistory_count(String history_count) {
            this.history_count = history_count;
        }

        public String getDoctor_count() {
            return doctor_count;
        }

        public void setDoctor_count(String doctor_count) {
            this.doctor_count = doctor_count;
        }

        public String getMsg_count() {
            return msg_count;
        }

        public void setMsg_count(String msg_count) {
            this.msg_count = msg_count;
        }
    }

}
