package medical.gzmedical.com.companyproject.ui.view.dialog;

/**
 * Receives a content string when a dialog action fires.
 */
public interface DialogListener {
    void onClick(String content);
}
