package medical.gzmedical.com.companyproject.ui.view.dialog;

/**
 * Receives a picked date as separate year, month and day strings.
 */
public interface OnTreatDateListner {
    void onClick(String birthYear,String birthMonth,String birthDay);
}
