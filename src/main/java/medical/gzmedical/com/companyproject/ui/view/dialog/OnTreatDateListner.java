package medical.gzmedical.com.companyproject.ui.view.dialog;

/**
 * Receives a picked date as a display label, the raw date and the period.
 */
public interface OnTreatDateListner {
    void onClick(String dateLabel,String date,String period);
}
