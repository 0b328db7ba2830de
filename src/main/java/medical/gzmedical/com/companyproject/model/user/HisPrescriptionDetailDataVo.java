/*
 * Prescription detail: patient, hospital, department, doctor, time and case strings, plus orders.
 * Each HisPrescriptionDetailOrderVo in orders carries its own subs of
 * HisPrescriptionDetailOrderSubVo. Reading a drug line therefore means walking orders and then
 * subs, and either list may be null when unset. Accessors store and return references as given.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisPrescriptionDetailDataVo {
    private String patient_name;
    private String hospital_name;
    private String department_name;
    private String doctor_name;
    private String addtime_str;
    private String case_title;
    /**
     * case_result is free text held next to case_title, and nothing here limits its length or
     * content.
     */
    private String case_result;
    /**
     * getOrders returns this same list, so edits made through it change this object.
     */
    private List<HisPrescriptionDetailOrderVo> orders;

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

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getAddtime_str() {
        return addtime_str;
    }

    public void setAddtime_str(String addtime_str) {
        this.addtime_str = addtime_str;
    }

    public String getCase_title() {
        return case_title;
    }

    public void setCase_title(String case_title) {
        this.case_title = case_title;
    }

    public String getCase_result() {
        return case_result;
    }

    public void setCase_result(String case_result) {
        this.case_result = case_result;
    }

    public List<HisPrescriptionDetailOrderVo> getOrders() {
        return orders;
    }

    public void setOrders(List<HisPrescriptionDetailOrderVo> orders) {
        this.orders = orders;
    }
}
