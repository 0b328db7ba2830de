/*
 * Shows the user's account balance and links to the recharge, withdraw-to-card, bank card and
 * transaction-detail screens. Views are looked up by id directly in initSuccessView. The activity
 * handles every click itself through one switch on the view id. getData requests the balance for
 * the stored user id, shows it and caches it under the "balance" key; it runs from initData and
 * again from onResume.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.BalanceBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class BalanceActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitle, mDetail;
    private ImageView mBack;
    private RelativeLayout recharge;
    private RelativeLayout cashToCard;
    private RelativeLayout card;
    private TextView mBanlance;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_balance, null);
        recharge = (RelativeLayout) view.findViewById(R.id.rl_recharge);
        cashToCard = (RelativeLayout) view.findViewById(R.id.rl_cashToCard);
        card = (RelativeLayout) view.findViewById(R.id.rl_bankcard);
        mTitle = (TextView) view.findViewById(R.id.top_title);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mDetail = (TextView) view.findViewById(R.id.tv_detail);
        mBanlance = (TextView) view.findViewById(R.id.tv_balance);
        // The detail text is made visible here; tapping it opens the transaction list.
        mDetail.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void initData() {
        getData();
        mTitle.setText("余额");
    }

    @Override
    public void initListener() {
        recharge.setOnClickListener(this);
        cashToCard.setOnClickListener(this);
        card.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.rl_recharge:
                // The recharge screen receives the balance as currently displayed, so before the
                // first response it gets whatever text the balance view already holds.
                startActivity(new Intent(this, RechargeMoneyActivity.class).putExtra("balance", mBanlance.getText().toString()));
                break;
            case R.id.rl_cashToCard:
                startActivity(new Intent(this, CashToCardActivity.class));
                break;
            case R.id.rl_bankcard:
                startActivity(new Intent(this, MyBankCardActivity.class));
                break;
            case R.id.tv_detail:
                startActivity(new Intent(this, GetPayListActivity.class));
                break;
        }
    }

    private void getData() {
        CommontNetMethod.getReturnResult("http://api.shop.example/api/user_balance/get_balance", new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("user_id", Utils.getValue("user_id"))}, BalanceBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object responseInfo) {
                BalanceBean bean = (BalanceBean) responseInfo;
                // A null bean leaves both the displayed and the cached balance unchanged.
                if (bean != null) {
                    mBanlance.setText(bean.getAccountSum());
                    Utils.putValue("balance", bean.getAccountSum());
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.toast(errorMessage);
            }
        });
    }

    /**
     * Fetching again here means a return from recharge or withdrawal shows the balance the server
     * now reports.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }
}
