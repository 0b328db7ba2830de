/*
 * Collects a recharge amount and forwards it, together with the balance from the incoming intent,
 * to RechargeActivity. ButterKnife binds the views in initSuccessView; the pay button checks the
 * typed text and, for a positive amount, starts the next screen and finishes this one so going
 * back skips this form.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 充值界面
 */
public class RechargeMoneyActivity extends BaseActivity {

    /**
     * Only shown and passed on to RechargeActivity; never parsed here.
     */
    private String balanceString;

    /**
     * Package-private rather than private so the binding class in this package can assign them.
     */
    TextView mTitle;
    ImageView mBack;

    TextView mBalance;
    EditText mMoney;
    Button mRecharge;

    @Override
    protected View initSuccessView() {
        View mView = View.inflate(UIUtils.getContext(), R.layout.activity_recharge_money, null);
        //初始化ButterKnife
        ButterKnife.bind(this, mView);
        //获取余额
        balanceString = getIntent().getStringExtra("balance");
        return mView;
    }

    @Override
    public void initData() {
        mTitle.setText("充值");
        //充值金额输入格式
        mMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (UIUtils.isNotNullOrEmptyText(balanceString))
            mBalance.setText("￥" + balanceString);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = mMoney.getText().toString();
                if (UIUtils.isNotNullOrEmptyText(money)) {
                    try {
                        // Written as !(value > 0) so zero and NaN both land here; "0.00" parses to
                        // 0.0 and shows the zero message, while text that does not parse throws
                        // and is caught below.
                        if (!(Float.parseFloat(money) > 0D)) {
                            UIUtils.toast("充值金额不能为0");
                            return;
                        }
                        if (Float.parseFloat(money) > 0) {
                            // The raw text, not the parsed float, is passed as rechargeCount, so
                            // "05.50" reaches RechargeActivity exactly as typed.
                            startActivity(new Intent(RechargeMoneyActivity.this, RechargeActivity.class)
                                    .putExtra("balance", balanceString)
                                    .putExtra("rechargeCount", money));
                            finish();
                        } else {
                            UIUtils.toast("请输入正确金额");
                        }
                    } catch (Exception e) {
                        UIUtils.toast("请输入正确金额");
                    }
                } else {
                    UIUtils.toast("充值金额不能为空");
                }
            }
        });
    }
}
