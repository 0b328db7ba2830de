package medical.gzmedical.com.companyproject.ui.fragment.bluetoothFragment;

/**
 * Callback letting the Bluetooth activity ask a data page to redraw its list.
 */
public interface ShowDataIfs {
    public void upDate();
    public void getData();
}
