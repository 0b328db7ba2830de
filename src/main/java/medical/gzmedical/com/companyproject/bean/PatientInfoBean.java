/*
 * Wraps one patient's personal record under patient_info: avatar, name, sex, birthday, body
 * measures, history, allergies and a default flag. Every value, including numeric ones such as
 * weight, height and blood pressure, is held as a string, so no unit or range is checked here and
 * any arithmetic needs parsing by the caller.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 一位就诊人的个人信息（patient/patient_info）
 */
public class PatientInfoBean {

    /**
     * Null until set; callers must check it before reading the record.
     */
    private PatientInfo patient_info;

    public PatientInfo getPatient_info() {
        return patient_info;
    }

    public void setPatient_info(PatientInfo patient_info) {
        this.patient_info = patient_info;
    }

    /**
     * 就诊人信息，sex 为 "男"/"女"，is_default 为 "1" 是默认
     */
    public static class PatientInfo {

        private String head_img;
        private String name;
        private String sex;
        /**
         * Kept as text; no age is computed from it in this class.
         */
        private String birthday;
        private String weight;
        private String height;
        private String fat_mass;
        /**
         * A single string, so a reading made of two numbers stays one text value and is not split
         * here.
         */
        private String blood_pressure;
        private String medical_history;
        private String allergy;
        /**
         * A string, not a boolean: test it with "1".equals(...) so that a null value does not
         * throw.
         */
        private String is_default;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getFat_mass() {
            return fat_mass;
        }

        public void setFat_mass(String fat_mass) {
            this.fat_mass = fat_mass;
        }

        public String getBlood_pressure() {
            return blood_pressure;
        }

        public void setBlood_pressure(String blood_pressure) {
            this.blood_pressure = blood_pressure;
        }

        public String getMedical_history() {
            return medical_history;
        }

        public void setMedical_history(String medical_history) {
            this.medical_history = medical_history;
        }

        public String getAllergy() {
            return allergy;
        }

        public void setAllergy(String allergy) {
            this.allergy = allergy;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }

}
