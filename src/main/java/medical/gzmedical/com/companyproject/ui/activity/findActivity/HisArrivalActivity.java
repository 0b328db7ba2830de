/*
 * Check-in screen that starts a QR scan and passes a non-empty scan result to QRCodeUtils. The
 * scan button calls QRCodeUtils.startScan with the permission and request codes held here. The
 * scanner's answer comes back through onActivityResult, which acts only on the 0xa1 result code.
 * The back image closes the screen.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.QRCodeUtils;

/**
 * 门诊报到界面
 */
public class HisArrivalActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    Button mScan;

    private int REQUEST_CODE = 1;   // 请求码
    /**
     * 0xa1 is 161; onActivityResult matches on this result code alone and does not check
     * requestCode.
     */
    private int RESULT_CODE_QR_SCAN = 0xa1;    // 响应码
    private int permissionRequestCode = 1;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_outpatient_service, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("门诊报到");
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开始扫描二维码
                // 初始化扫描二维码所需的参数
                QRCodeUtils.startScan(HisArrivalActivity.this, permissionRequestCode, REQUEST_CODE);
            }
        });
    }


    /**
     * 扫描二维码返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE_QR_SCAN) {
            // 从Extra中取出扫码结果
            String scanResult = data.getExtras().getString("qr_scan_result");
            // Null and empty results are ignored; only a non-empty text reaches dealWithResult.
            if (scanResult != null && !scanResult.equals("")) {
                LogUtils.e("//=====devuser=========>>>scanResult:" + scanResult);
                //读取扫描结果,并作出相应的处理
                QRCodeUtils.dealWithResult(HisArrivalActivity.this, scanResult);
            }
        }
    }
}
