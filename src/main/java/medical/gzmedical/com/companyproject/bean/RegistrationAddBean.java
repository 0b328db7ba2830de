/*
 * Carries one string, the id the server gives a newly submitted booking; it stays null if the
 * answer lacks it.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 提交预约的返回，registration_id 为新预约的 id
 */
public class RegistrationAddBean {

    private String registration_id;

    public String getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }
}
