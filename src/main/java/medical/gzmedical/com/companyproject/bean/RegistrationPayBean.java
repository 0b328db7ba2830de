/*
 * Two-level wrapper, info then registration_info, around a booking's payment record, whose type is
 * RegistrationInfo.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 预约的支付信息
 */
public class RegistrationPayBean {

    /**
     * Null until set; check it before calling getRegistration_info.
     */
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * 预约记录
     */
    public static class Info {

        private RegistrationInfo registration_info;

        public RegistrationInfo getRegistration_info() {
            return registration_info;
        }

        public void setRegistration_info(RegistrationInfo registration_info) {
            this.registration_info = registration_info;
        }
    }

}
