/*
 * Shows the signed-in user's bank cards in a list and opens the add-card screen. initSuccessView
 * inflates the layout and binds its views, then initData sets the title and requests the card
 * list. onResume requests the list again, so coming back from the add-card screen refreshes it. A
 * successful response with at least one card replaces the RecyclerView's adapter through setDatas.
 * A failure only shows a toast with the returned message.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.recyclerView.BankCardAdapter;
import medical.gzmedical.com.companyproject.bean.BankCardBean;
import medical.gzmedical.com.companyproject.bean.BankCardListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AddBankCardActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 我的银行卡
 *
 */
public class MyBankCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are assigned by ButterKnife.bind in initSuccessView through
     * MyBankCardActivity_ViewBinding, and they stay null until that call.
     */
    RecyclerView mMyCard;
    RelativeLayout mAddCard;
    TextView mTitle;
    ImageView mBack;

    /**
     * A new adapter is created for each non-empty response rather than updating this one in place.
     */
    private BankCardAdapter adapter;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_bank_card, null);
        // The bound fields are null until this runs, and initData and initListener both depend on
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("银行卡");
        getCardList();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mAddCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The back icon and the add-card row are the only views that register this listener,
            // so these two ids cover every click that arrives here.
            case R.id.exist:
                //返回键
                finish();
                break;
            case R.id.rl_addCard:
                //添加新的银行卡
                startActivity(new Intent(UIUtils.getContext(),AddBankCardActivity.class));
                break;
        }
    }

    /**
     * Each call replaces the previous adapter and layout manager with new ones built over the
     * given list.
     */
    private void setDatas(List<BankCardBean> bcb) {
        adapter = new BankCardAdapter(this, R.layout.item_bankcard, bcb);
        mMyCard.setLayoutManager(new MyLinearLayoutManager(this));
        mMyCard.setAdapter(adapter);
        // 列表每次刷新都会走到这里，分割线只添加一次
        if (mMyCard.getItemDecorationCount() == 0) {
            mMyCard.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        }
    }

    /**
     * 获取银行卡列表
     */
    private void getCardList() {
        // Sends the locally saved user_id as the only parameter and parses the reply into
        // BankCardListBean before either callback runs.
        CommontNetMethod.getReturnResult("https://api.medapp.example/api/user_balance/bank_list",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("user_id", Utils.getValue("user_id"))},
                BankCardListBean.class,
                new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object entity) {
                        BankCardListBean bean = (BankCardListBean) entity;
                        // A null bean, a null list or zero cards skips setDatas, so whatever rows
                        // are already shown stay as they are.
                        if (bean != null && bean.getBank_list() != null && bean.getBank_list().size() > 0) {
                            setDatas(bean.getBank_list());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        UIUtils.toast(message);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a card added in AddBankCardActivity shows up
        // without any manual refresh.
        getCardList();
    }
}
