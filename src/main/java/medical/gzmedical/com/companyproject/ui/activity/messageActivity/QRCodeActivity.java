/*
 * Shows a QR code image of the string passed as the qrcode_string extra; MessageSettingActivity
 * passes the contact id there. createQrCode rejects null or blank input with a toast; otherwise it
 * encodes through EncodingHandler and shows the bitmap. Encoding errors are only printed, so the
 * image stays empty.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.iv_qrcodePic)
    ImageView mQrCodePic;
    /**
     * Read once in initSuccessView and encoded once in initData.
     */
    private String qrCodeString;

    @Override
    protected View initSuccessView() {
        View rootView = View.inflate(this, R.layout.activity_qrcode, null);
        ButterKnife.bind(this, rootView);
        qrCodeString = getIntent().getStringExtra("qrcode_string");

        return rootView;
    }

    @Override
    public void initData() {
        mTitle.setText("二维码");
        createQrCode(qrCodeString);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(v -> finish());
    }

    private void createQrCode(String qrCodeInputString) {
        try {
            // Blankness is judged on the trimmed text, but the untrimmed string is encoded, so "
            // ab" is encoded with its leading space.
            if (qrCodeInputString != null && !"".equals(qrCodeInputString.trim())) {
                //                生成二维码
                Bitmap qrCodeBitmap = EncodingHandler.createQRCode(qrCodeInputString, 500);
                // A null bitmap leaves the image view as it was, with no toast.
                if (qrCodeBitmap != null)
                    mQrCodePic.setImageBitmap(qrCodeBitmap);
            } else
                UIUtils.centerToast("发生未知错误，生成二维码失败");
        } catch (WriterException e) {
            // A WriterException leaves the image empty and shows the user nothing.
            e.printStackTrace();
        }
    }
}
