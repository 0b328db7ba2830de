/*
 * Displays one store product as a list row with image, name, price and sales count. initHolderView
 * inflates and binds the views once. refreshHolderView then loads the cover image with Glide and
 * fills the text fields for each item.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.eStore.ProduceListBean;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class ProduceHolder extends BaseHolder<ProduceListBean.Data.Datadetails> {


    ImageView mProdImg;
    TextView mProdTitle;
    TextView mProdPrice;
    TextView mProdSaleCount;
    private View view;
    private ProduceListBean.Data.Datadetails mProd;
    private Context mContext;
    private String PicBaseUrl = "http://pcshop.example/";

    @Override
    public View initHolderView() {
        view = View.inflate(UIUtils.getContext(), R.layout.item_filter_prod, null);
        ButterKnife.bind(this, view);
        initListener();
        return view;
    }

    @Override
    public void refreshHolderView(Context context, ProduceListBean.Data.Datadetails data) {
        mContext = context;
        // A null item leaves the row's previous image and text in place.
        if (data != null) {
            mProd = data;
            // The item's relative cover path is appended to a fixed base address. Glide loads it
            // asynchronously into mProdImg, tied to the application context rather than to an
            // Activity.
            Glide.with(UIUtils.getContext()).load(PicBaseUrl + data.getPic_cover_mid()).into(mProdImg);
            mProdTitle.setText(data.getGoods_name());
            // The currency sign comes after the number: price 12.5 is shown as 12.5 followed by
            // the sign.
            mProdPrice.setText(data.getPrice() + "\uffe5");
            mProdSaleCount.setText("销量:" + data.getReal_sales());
        }
    }

    private void initListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
