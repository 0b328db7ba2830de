package medical.gzmedical.com.companyproject.listener;

/**
 * Reports a result as a boolean flag plus an error string.
 */
public interface CornerDoctorListener {

    public void onCornerDoctorListener(boolean share, String error);

}
