/*
 * Holds one famous-doctor consultation order as text fields: order ids, doctor, user, status and
 * add time, each with a plain getter and setter. Nothing is parsed or checked.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

/**
 * A famous-doctor consultation order. status is "0" in progress and "1" finished.
 */
public class InstantConsultOrderBean {
    /**
     * order_id and order_sn are separate values, and neither is derived from the other.
     */
    private String order_id;
    private String order_sn;
    /**
     * Id and display name are held apart for both the doctor and the user, and setting one never
     * updates its partner.
     */
    private String doctor_id;
    private String doctor_name;
    private String user_id;
    private String user;
    /**
     * Text, not a number, so test it with "0".equals(...) or "1".equals(...); any other value or
     * null matches neither case.
     */
    private String status;
    /**
     * Kept as text and not parsed.
     */
    private String add_time;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
