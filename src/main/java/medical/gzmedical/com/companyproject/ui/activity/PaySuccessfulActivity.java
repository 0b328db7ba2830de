/*
 * Shows the screen that follows a successful payment. initSuccessView inflates the layout and lets
 * ButterKnife fill the three view fields through PaySuccessfulActivity_ViewBinding. initListener
 * then wires the back arrow to close this screen and the button to return to MainActivity, so it
 * needs that binding to have run first.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 支付成功: shown after a payment went through. The button goes back to the main screen.
 */
public class PaySuccessfulActivity extends BaseActivity {

    /**
     * ButterKnife.bind sets these in initSuccessView from the ids exist, top_title and
     * btn_backHome; they are null before then.
     */
    ImageView mBack;
    TextView mTitle;
    Button mBackHome;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_pay_successful, null);
        ButterKnife.bind(this, view);
        mTitle.setText("支付结果");
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP brings back a MainActivity already in the back stack
                // and removes the screens above it, rather than stacking a new one. finish then
                // closes this screen as well.
                startActivity(new Intent(UIUtils.getContext(), MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
    }
}
