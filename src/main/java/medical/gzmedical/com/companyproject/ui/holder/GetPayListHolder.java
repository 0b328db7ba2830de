/*
 * Shows one entry of a money-flow list, with its type name, time and an amount signed by the
 * entry's sign flag, and opens a detail screen for that entry when the row is tapped.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.WaterListBean;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.GetPayDetailActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class GetPayListHolder extends BaseHolder<WaterListBean.WaterBean> {
    RelativeLayout mRl;
    TextView mGetPayType;
    TextView mTime;
    TextView mBalace;
    TextView mGetPayMoney;

    private Context mContext;


    @Override
    public View initHolderView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.item_get_pay_detail, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshHolderView(Context context, final WaterListBean.WaterBean data) {
        super.refreshHolderView(data);
        mContext = context;
        mGetPayType.setText(data.getType_name());
        mTime.setText(data.getCreate_time());
        // Sign "1" adds a "+" prefix and any other value a "-", so a number of 20 shows as "+20"
        // or "-20"; a null sign throws here.
        if (data.getSign().equals("1")) {
            mGetPayMoney.setText("+" + data.getNumber());
        } else {
            mGetPayMoney.setText("-" + data.getNumber());
        }
        // The listener is set again on each refresh and captures data, so a reused row always
        // opens the entry it currently shows, passing that entry's id as waterId.
        mRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GetPayDetailActivity.class).putExtra("waterId",data.getId()));
            }
        });

    }


}
