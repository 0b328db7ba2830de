/*
 * Order payment screen for a plan: it reads plan_id and plan_name from the intent, shows the name,
 * lets the user pick a payment method, and submits payment. defaultItem holds the chosen method's
 * item name. It starts as "wx", is passed to the selection dialog as the current choice, and is
 * replaced by the dialog's callback, which also updates the label. The pay button posts user_id
 * and plan_id. The reply is written to the log, and failures are shown as a toast.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 计划支付
 */
public class PlanPayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.tv_planTitle)
    TextView mPlanTitle;
    @BindView(R.id.tv_planCost)
    TextView mPlanCost;
    @BindView(R.id.rl_payway)
    RelativeLayout mPayway;
    @BindView(R.id.tv_payway)
    TextView mTVPayway;
    @BindView(R.id.tv_payPerson)
    TextView mTVPayPerson;
    @BindView(R.id.btn_doPay)
    Button mDoPay;

    private String planId;
    private String planName;
    /**
     * Item name of the current payment method; the dialog callback overwrites it each time the
     * user picks one.
     */
    private String defaultItem = "wx";

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_plan_pay, null);
        ButterKnife.bind(this,view);
        planId = getIntent().getStringExtra("plan_id");
        planName = getIntent().getStringExtra("plan_name");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("订单支付");
        mPlanTitle.setText(planName);
        mTVPayway.setText("微信支付");
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mPayway.setOnClickListener(this);
        mDoPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back button, the payment-method row and the pay button,
        // dispatching on view id.
        switch (v.getId()) {
            case R.id.exist://返回
                finish();
                break;
            case R.id.rl_payway://选择支付方式
                // The dialog receives the current item so it can mark it, and returns both the
                // display text and the item name.
                DialogUtil.showSelectPayWayDialog(this, defaultItem, new OnSelectedListener() {
                    @Override
                    public void onSelected(String text, String itemName) {
                        mTVPayway.setText(text);
                        defaultItem = itemName;
                    }
                });
                break;
            case R.id.btn_doPay://执行支付
                doPay();
                break;
        }
    }

    private void doPay() {
        // The request carries only user_id and plan_id; defaultItem is not among the parameters.
        CommontNetMethod.upLoad("https://service.example/api/user_plan/plan_pay", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("plan_id",planId),
        }, new SuccessListener() {
            @Override
            public void onSuccess(String result,Object obj) {
                Log.e("TAGAAAAAAAAA",result);
            }

            @Override
            public void onFailed(String error) {
                // Shown when the upload request itself fails.
                UIUtils.centerToast(error);
            }
        });
    }
}
