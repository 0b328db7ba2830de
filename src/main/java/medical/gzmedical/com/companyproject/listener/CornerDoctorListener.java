package medical.gzmedical.com.companyproject.listener;

/**
 * Reports a result as a boolean flag plus the button text.
 */
public interface CornerDoctorListener {

    public void onCornerDoctorListener(boolean followed, String buttonText);

}
