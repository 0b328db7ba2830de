/*
 * Declares an empty class that extends nothing and has no members.
 */
package medical.gzmedical.com.companyproject.ui.activity;

public class BluetoothActivity {
}
