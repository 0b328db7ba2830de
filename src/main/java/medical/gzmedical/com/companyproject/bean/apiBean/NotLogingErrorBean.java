package medical.gzmedical.com.companyproject.bean.apiBean;

/**
 * Read from a user-detail answer that had no "user_info": error_code "10015", "10016" or "10018"
 * means the login is no longer valid.
 */
public class NotLogingErrorBean {
    private String error_code;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }
}
