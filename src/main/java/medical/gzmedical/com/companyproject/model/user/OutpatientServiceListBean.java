/*
 * Row of an outpatient service list: seven strings with plain getters and setters and no
 * validation, so any unset field reads as null.
 */
package medical.gzmedical.com.companyproject.model.user;

public class OutpatientServiceListBean {
    /**
     * The id is kept as text, so a caller that needs a numeric id must parse it and handle a null
     * or non-numeric value.
     */
    private String id;
    private String patient_name;
    private String order_code;
    private String registration_number;
    private String department_name;
    /**
     * addtime_str is already text, so it is shown without conversion.
     */
    private String addtime_str;
    /**
     * amount is a String, so it must be parsed before summing or comparing, and a null or
     * non-numeric value has to be handled.
     */
    private String amount;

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

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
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
}
