/*
 * Receives the chosen disease's name and id.
 */
package medical.gzmedical.com.companyproject.ui.view.dialog;

public interface OnSelectedListener {
    void onSelected(String name,String sid);
}
