package medical.gzmedical.com.companyproject.bean.apiBean;

/**
 * Answer of the plain API calls (CommonProtocol, LoginProtocol): {status, error, error_code, msg, data}.
 * status is "1" on success and "0" on failure; error is the text to show and error_code the reason,
 * e.g. "10018" when the user is not logged in. data is only present after login/register and
 * carries the identity that the protocols store.
 */
public class ResponseBean {
    private String status;
    private String error;
    private String error_code;
    private String msg;
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String user_id;
        private String token;
        private String im_number;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIm_number() {
            return im_number;
        }

        public void setIm_number(String im_number) {
            this.im_number = im_number;
        }
    }
}
