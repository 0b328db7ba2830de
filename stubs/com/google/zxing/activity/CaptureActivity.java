// Stand-in for com.google.zxing.activity.CaptureActivity, the camera QR scanner screen of the
// ZXing demo module that the app's scan callers are written against (it is not served, and there
// is no camera here). Its protocol is kept: it finishes with result code 0xA1 (161) and the decoded
// text in the extra "qr_scan_result". It is a device stand-in: what the camera "sees" is the Java
// system property stub.qr_scan. When the property is unset it finishes with RESULT_CANCELED and
// the toast the scanner shows when no code is found.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class CaptureActivity extends Activity {

    /** Result code of a successful scan. */
    public static final int RESULT_CODE_QR_SCAN = 0xA1;
    /** Extra holding the decoded text. */
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    /** Name of the system property that holds the scanned text. */
    public static final String SCAN_PROPERTY = "stub.qr_scan";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty(SCAN_PROPERTY);
        if (text == null || text.isEmpty()) {
            Toast.makeText(this, "未扫描到二维码", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(INTENT_EXTRA_KEY_QR_SCAN, text);
            setResult(RESULT_CODE_QR_SCAN, result);
        }
        finish();
    }
}
