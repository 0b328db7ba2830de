/*
 * Presents the ways to add a contact and sends each tap to a screen: a friend search screen, a
 * screen that shows the user's own QR code built from the stored im_user value, or a QR scan.
 * initSuccessView inflates the layout and binds the view fields that initData and initListener
 * then use, so it has to run before them. A scan is started through QRCodeUtils.startScan with
 * REQUEST_CODE. The scanned text comes back in onActivityResult, which hands it to
 * QRCodeUtils.dealWithResult.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import com.google.zxing.activity.CaptureActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.QRCodeUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class SelectAddContactWayActivity extends BaseActivity implements View.OnClickListener {
    ImageView mBack;
    TextView mTitle;
    LinearLayout mSearchFriend;
    LinearLayout mMyQrCode;
    LinearLayout mTakeScan;
    LinearLayout mPhoneContactBook;
    TextView mID;

    /**
     * Passed to QRCodeUtils.startScan as the request code for the scan activity.
     */
    private int REQUEST_CODE = 1; // 二维码请求码
    /**
     * Only a result code of 161 is handled as a scan result.
     */
    private int RESULT_CODE_QR_SCAN = 161; // 二维码结果码
    /**
     * Passed to QRCodeUtils.startScan together with REQUEST_CODE, and also 1.
     */
    private int permissionRequestCode = 1;


    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_select_add_contact_way, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("添加朋友");
        // Shows the same stored im_user value that the my-QR-code entry puts into its
        // qrcode_string extra.
        mID.setText(Utils.getValue("im_user"));
    }


    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSearchFriend.setOnClickListener(this);
        mMyQrCode.setOnClickListener(this);
        mTakeScan.setOnClickListener(this);
        mPhoneContactBook.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every bound view shares this listener, and the view id picks the action.
        switch (view.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.ll_searchFriend:
                startActivity(new Intent(UIUtils.getContext(), AddContactActivity.class));
                break;
            case R.id.ll_myQrCode:
                startActivity(new Intent(this, QRCodeActivity.class)
                        .putExtra("qrcode_string", Utils.getValue("im_user")));
                break;
            case R.id.ll_takeScan:
                QRCodeUtils.startScan(this, permissionRequestCode, REQUEST_CODE);
                break;
            case R.id.ll_phoneContactBook:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode, so any child activity that finishes
        // with the scanner's result code is handled as a scan. The text is read from the
        // qr_scan_result extra.
        if (resultCode == CaptureActivity.RESULT_CODE_QR_SCAN) {
            String scanResult = data.getExtras().getString("qr_scan_result"); //  扫描结果
            QRCodeUtils.dealWithResult(this, scanResult);
        }
    }

}
