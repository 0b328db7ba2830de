package medical.gzmedical.com.companyproject.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the *ResponseVo classes: the server's envelope {status, error, error_code, msg}. Each
 * subclass adds its own typed data field. Gson fills the fields straight from the JSON; the Parcel
 * constructor and writeToParcel let a subclass travel in an Intent.
 */
public class ResponseVo implements Parcelable {
    /**
     * "1" on success, "0" on failure.
     */
    private String status;
    private String error;
    /**
     * For example "10018" when the user is not logged in.
     */
    private String error_code;
    private String msg;

    protected ResponseVo(Parcel in) {
        status = in.readString();
        error = in.readString();
        error_code = in.readString();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(error);
        dest.writeString(error_code);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }
}
