/*
 * Callback pair that reports whether a commit succeeded or failed.
 */
package medical.gzmedical.com.companyproject.ui.view.dialog;

public interface CommitSuccessListener {
    void onSuccess();
    void onFailed(String msg);
}
