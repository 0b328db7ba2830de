/*
 * Holds one registration record as private fields with a getter and setter each and no other
 * behaviour. Apart from registration_number and create_time, which are long, every field is a
 * String, including amounts, status and identifiers, so arithmetic on amounts or tests on status
 * need parsing or equals() by the caller. Unset Strings read null and the two long fields read 0.
 */
package medical.gzmedical.com.companyproject.bean;

public class RegistrationInfo {
    /**
     * The id fields (registration, pkg, company, operator, patient, physician, department,
     * registeredfee) are independent Strings; nothing here links them to DoctorInfo or other
     * beans, so keeping records consistent is up to the code that fills them.
     */
    private String registration_id;
    private String pkg_id;
    private String date;
    private String user_name;
    /**
     * registration_amount and registeredfee_aggregate_amount are separate Strings; the class
     * neither sums fees into the aggregate nor checks that the two agree.
     */
    private String registration_amount;
    /**
     * Because registration_number is a primitive long, a missing number cannot be null; it stays
     * 0, so code that shows or sorts by it must treat 0 as possibly unset.
     */
    private long registration_number;
    private String company_id;
    private String registration_status;
    private String registeredfee_aggregate_amount;
    private long create_time;
    private String operator_id;
    private String patient_id;
    private String physician_id;
    private String department_id;
    private String subsection_type;
    private String department_name;
    private String registeredfee_id;
    private String registeredfee_name;
    private String out_trade_no;

    /**
     * Accessors are grouped in a different order than the fields; date, user_name and
     * subsection_type have theirs near the end.
     */
    public String getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    public String getPkg_id() {
        return pkg_id;
    }

    public void setPkg_id(String pkg_id) {
        this.pkg_id = pkg_id;
    }

    public String getRegistration_amount() {
        return registration_amount;
    }

    public void setRegistration_amount(String registration_amount) {
        this.registration_amount = registration_amount;
    }

    public long getRegistration_number() {
        return registration_number;
    }

    public void setRegistration_number(long registration_number) {
        this.registration_number = registration_number;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getRegistration_status() {
        return registration_status;
    }

    public void setRegistration_status(String registration_status) {
        this.registration_status = registration_status;
    }

    public String getRegisteredfee_aggregate_amount() {
        return registeredfee_aggregate_amount;
    }

    public void setRegisteredfee_aggregate_amount(String registeredfee_aggregate_amount) {
        this.registeredfee_aggregate_amount = registeredfee_aggregate_amount;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getPhysician_id() {
        return physician_id;
    }

    public void setPhysician_id(String physician_id) {
        this.physician_id = physician_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getRegisteredfee_id() {
        return registeredfee_id;
    }

    public void setRegisteredfee_id(String registeredfee_id) {
        this.registeredfee_id = registeredfee_id;
    }

    public String getRegisteredfee_name() {
        return registeredfee_name;
    }

    public void setRegisteredfee_name(String registeredfee_name) {
        this.registeredfee_name = registeredfee_name;
    }

    public String getSubsection_type() {
        return subsection_type;
    }

    public void setSubsection_type(String subsection_type) {
        this.subsection_type = subsection_type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * The class overrides neither equals() nor hashCode(), so two records with the same
     * out_trade_no or registration_id are still distinct objects in sets and maps.
     */
    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
