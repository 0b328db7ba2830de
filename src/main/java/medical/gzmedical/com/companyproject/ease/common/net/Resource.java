package medical.gzmedical.com.companyproject.ease.common.net;

import medical.gzmedical.com.companyproject.ease.common.enums.Status;

/**
 * The outcome of a chat request as the pages observe it: its status, the data, and on error the
 * SDK's error code and message.
 */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final int errorCode;
    private final String message;

    private Resource(Status status, T data, int errorCode, String message) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int code, String message) {
        return new Resource<>(Status.ERROR, null, code, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    /**
     * The error text; an error without one reads "error code &lt;n&gt;".
     */
    public String getMessage() {
        if (message == null && status == Status.ERROR) {
            return "error code " + errorCode;
        }
        return message;
    }
}
