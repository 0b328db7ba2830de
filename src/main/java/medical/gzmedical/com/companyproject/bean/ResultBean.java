/*
 * Generic result with an int status plus msg and error strings for the outcome's text.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 通用的操作结果，status 为 1 表示成功
 */
public class ResultBean {

    /**
     * An int, so it reads 0 when never set, which is not 1 and so counts as failure.
     */
    private int status;
    private String msg;
    private String error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
