package medical.gzmedical.com.companyproject.ui.fragment.bluetoothFragment;

/**
 * Callback the Bluetooth activity uses to push connection state and status text to a page.
 */
public interface FragmentChange {
    public void dataChange(boolean isConnect);
    public void setViewUpdate(String str);
}
