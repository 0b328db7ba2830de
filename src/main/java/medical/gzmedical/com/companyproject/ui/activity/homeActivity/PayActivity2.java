/*
 * Payment method screen. The user either pays from balance or picks one of the other channels.
 * ButterKnife.bind fills the view fields from activity_pay2, and initListener wires the clicks.
 * The balance switch toggles between two mutually exclusive panels: the other-payment group and
 * the pay-by-balance button. Only back, the list icon and the balance button react in onClick. The
 * payment-channel rows register the same listener, but no case matches their ids.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.GetPayListActivity;
import medical.gzmedical.com.companyproject.ui.view.SwitchView;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class PayActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so the binding class in this package can assign the views directly.
     */
    ImageView mBack;
    TextView mTitle;
    ImageView mMore;
    RelativeLayout mWechat;
    RelativeLayout mAlipay;
    RelativeLayout mUnionpay;
    SwitchView mSwbalance;
    LinearLayout mOtherPay;
    Button mPayByBalance;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_pay2, null);
        // Must run before the setText and setVisibility calls below, because those fields stay
        // null until binding fills them.
        ButterKnife.bind(this, view);
        mTitle.setText("");
        mMore.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mMore.setOnClickListener(this);
        mWechat.setOnClickListener(this);
        mAlipay.setOnClickListener(this);
        mUnionpay.setOnClickListener(this);
        mPayByBalance.setOnClickListener(this);
        // Keeps exactly one of the two panels visible: switch on shows only the balance button,
        // and switch off shows only the other channels.
        mSwbalance.setOnSwitchListener(new SwitchView.OnSwitchListener() {
            @Override
            public void onSwitch(boolean isOpen) {
                if (isOpen) {
                    mOtherPay.setVisibility(View.GONE);
                    mPayByBalance.setVisibility(View.VISIBLE);
                } else {
                    mOtherPay.setVisibility(View.VISIBLE);
                    mPayByBalance.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            // The top-right icon opens the payment list screen. It is made visible in
            // initSuccessView.
            case R.id.iv_more:
                startActivity(new Intent(UIUtils.getContext(), GetPayListActivity.class));
                break;
            case R.id.btn_payByBalance:
                UIUtils.toast("付费就诊");
                break;
        }
    }


}
