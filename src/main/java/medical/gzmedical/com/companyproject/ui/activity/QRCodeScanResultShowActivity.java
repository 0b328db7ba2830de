/*
 * Shows the text of a scanned QR code that arrives in the "scanResult" intent extra, with a back
 * button that closes the screen. initSuccessView inflates the layout, binds the views and reads
 * the extra. initData depends on both, because it writes the stored result into a bound view.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;

public class QRCodeScanResultShowActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mScanResult;
    private String result = "";

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_qrcode_scan_result, null);
        ButterKnife.bind(this, view);
        // Replaces the empty default, and becomes null when the intent has no "scanResult" extra.
        result = getIntent().getStringExtra("scanResult");
        return view;
    }

    @Override
    public void initData() {
        // INVISIBLE rather than GONE, so the hidden title still keeps its layout space.
        mTitle.setVisibility(View.INVISIBLE);
        mScanResult.setText(result);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
