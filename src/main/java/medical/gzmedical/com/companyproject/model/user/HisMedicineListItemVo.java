/*
 * Row of a medicine list: six strings with plain getters and setters and no validation, so any
 * unset field reads as null.
 */
package medical.gzmedical.com.companyproject.model.user;

public class HisMedicineListItemVo {
    /**
     * The id is kept as text, so a caller that needs a numeric id must parse it and handle a null
     * or non-numeric value.
     */
    private String id;
    private String patient_name;
    private String case_title;
    /**
     * addtime_str is already text. Unlike the report list items, which hold addtime as a long,
     * this class has no time value to convert.
     */
    private String addtime_str;
    private String hospital_name;
    private String department_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getCase_title() {
        return case_title;
    }

    public void setCase_title(String case_title) {
        this.case_title = case_title;
    }

    public String getAddtime_str() {
        return addtime_str;
    }

    public void setAddtime_str(String addtime_str) {
        this.addtime_str = addtime_str;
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
}
