/*
 * Row of a waiting list: patient, hospital, department and address, the doctor's name, post, title
 * and picture, the registration time and interval, and count. All eleven fields are Strings with
 * plain getters and setters and no checks, so any unset field reads as null.
 */
package medical.gzmedical.com.companyproject.model.user;

public class HisWaitingListItemVo {
    private String patient_name;
    private String hospital_name;
    private String department_name;
    private String address;
    private String doctor_name;
    private String doctor_post;
    private String doctor_title;
    /**
     * doctor_picture is a plain string. Loading it as an image, and handling a null or empty
     * value, is left to whatever shows it.
     */
    private String doctor_picture;
    /**
     * registration_time and registration_interval are separate strings. Nothing here combines or
     * parses them, so a display that joins the two must handle either being null.
     */
    private String registration_time;
    private String registration_interval;
    /**
     * count is text, not an int. It must be parsed before comparing or doing arithmetic, and it
     * reads as null when unset.
     */
    private String count;

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getDoctor_post() {
        return doctor_post;
    }

    public void setDoctor_post(String doctor_post) {
        this.doctor_post = doctor_post;
    }

    public String getDoctor_title() {
        return doctor_title;
    }

    public void setDoctor_title(String doctor_title) {
        this.doctor_title = doctor_title;
    }

    public String getDoctor_picture() {
        return doctor_picture;
    }

    public void setDoctor_picture(String doctor_picture) {
        this.doctor_picture = doctor_picture;
    }

    public String getRegistration_time() {
        return registration_time;
    }

    public void setRegistration_time(String registration_time) {
        this.registration_time = registration_time;
    }

    public String getRegistration_interval() {
        return registration_interval;
    }

    public void setRegistration_interval(String registration_interval) {
        this.registration_interval = registration_interval;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
