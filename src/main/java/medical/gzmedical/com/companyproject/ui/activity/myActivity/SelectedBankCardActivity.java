/*
 * Shows the bank list fetched from the server and returns the tapped bank to the screen that
 * opened this one. initSuccessView binds the views and starts the request; when a reply arrives,
 * setBanckListAdapter builds the adapter and its click handler. A tap puts the bank's id and name
 * into an intent, sets result code 17 and finishes, so the caller reads them in its
 * onActivityResult.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.BankBean;
import medical.gzmedical.com.companyproject.bean.BankListBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 选择银行卡
 */

public class SelectedBankCardActivity extends BaseActivity{

    TextView mTitle;
    ImageView mBack;
    RecyclerView mBankCardList;
    private CardAdapter adapter;
    private Intent intent;
    /**
     * Fixed code the caller must match; it differs from RESULT_OK, which is -1.
     */
    private int resultCode = 17;//回传结果时使用的结果码
    private List<BankBean> bankList;

    @Override
    protected View initSuccessView() {
        View mView = View.inflate(UIUtils.getContext(), R.layout.activity_selected_card, null);
        ButterKnife.bind(this, mView);
        getData();
        return mView;
    }

    @Override
    public void initData() {
        mTitle.setText("选择银行");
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

    /**
     * 银行卡列表填充
     */
    private void setBanckListAdapter() {
        // A null or empty list leaves the RecyclerView without an adapter, so the screen stays
        // blank with no message.
        if (null == bankList || bankList.size() <= 0)
            return;
        adapter = new CardAdapter(this, R.layout.item_bank_card, bankList);
        mBankCardList.setLayoutManager(new MyLinearLayoutManager(this));
        mBankCardList.setAdapter(adapter);
        //添加分隔线
        mBankCardList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                // Both extras come from the same BankBean at the tapped position: bank_id as
                // "card_id" and bank_name as "card".
                intent = new Intent();
                intent.putExtra("card_id",adapter.getItemObject(position).getBank_id());
                intent.putExtra("card",adapter.getItemObject(position).getBank_name());
                setResult(resultCode, intent);
                finish();

            }
        });
    }


    /**
     * 获取银行卡列表
     */
    private void getData() {
        // Sends no parameters; a null bean is ignored, so nothing is shown.
        CommontNetMethod.getReturnResult("https://api.health-app.example/api/index/bank_list", null, BankListBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object o) {
                BankListBean bean = (BankListBean) o;
                if (null != bean) {
                    bankList = bean.getBank_list();
                    setBanckListAdapter();
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
            }
        });
    }

    /**
     * Binds each BankBean to a row: the bank name as text and a logo that starts as a placeholder
     * image and is replaced by Glide when an image URL is present.
     */
    class CardAdapter extends XCommentAdapter<BankBean> {

        public CardAdapter(Context context, int layoutId, List<BankBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, BankBean bankBean, int position) {

            holder.setTexts(R.id.tv_cardName, bankBean.getBank_name());
            final ImageView ivBankLogo = holder.getView(R.id.iv_bankCardImg);
            //银行的Logo
            ivBankLogo.setImageResource(R.mipmap.wutu);
            if (UIUtils.isNotNullOrEmptyText(bankBean.getBank_img())) {
                // 使用Glide加载银行Logo
                Glide.with(UIUtils.getContext())
                        .load(bankBean.getBank_img()).into(ivBankLogo);
            }
        }
    }
}
