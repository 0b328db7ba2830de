/*
 * Bill detail: header strings for order, registration, hospital, department, doctor, patient and
 * time, two amount strings, and a list of orders. The data goes three levels deep: orders holds
 * HisBillDetailOrderVo entries, and each entry's subs holds HisBillDetailOrderSubVo line items.
 * Getters return the stored references, and setters replace them without checks.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisBillDetailDataVo {
    private String order_code;
    private String registration_number;
    private String hospital_name;
    private String department_name;
    private String doctor_name;
    private String patient_name;
    private String addtime_str;
    /**
     * amount and o_amount are Strings, so they must be parsed before summing or comparing, and
     * nothing here keeps them in step with the line item amounts.
     */
    private String amount;
    private String o_amount;
    /**
     * This list is null until it is set and may also be empty. getOrders returns this same list,
     * so changes made through it show up in this object.
     */
    private List<HisBillDetailOrderVo> orders;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getRegistration_number() {
        return registration_number;
    }

    public void setRegistration_number(String registration_number) {
        this.registration_number = registration_number;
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

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getAddtime_str() {
        return addtime_str;
    }

    public void setAddtime_str(String addtime_str) {
        this.addtime_str = addtime_str;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getO_amount() {
        return o_amount;
    }

    public void setO_amount(String o_amount) {
        this.o_amount = o_amount;
    }

    public List<HisBillDetailOrderVo> getOrders() {
        return orders;
    }

    public void setOrders(List<HisBillDetailOrderVo> orders) {
        this.orders = orders;
    }
}
