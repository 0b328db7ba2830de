/*
 * Shows a product's name with its attribute values, its price and a swipeable image gallery with a
 * circle indicator. initData reads the product from the arguments and returns checkState's result
 * for it. initSuccessView inflates the layout, binds the views with ButterKnife and fills them
 * from mProd, so initData must have run before it.
 */
package medical.gzmedical.com.companyproject.ui.fragment.prodDetailFragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.eStore.ProdDetailBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class BaseInfoFragment extends BaseFragment implements View.OnClickListener {

    ViewPager  mVp;
    CirclePageIndicator mIndicator;

    TextView mProdNmae;
    TextView mPrice;

    /**
     * A null product leaves every view unfilled.
     */
    private ProdDetailBean mProd;

    public BaseInfoFragment() {
    }

    /**
     * Stores the product in the arguments so initData can read it back, including after a restore.
     */
    public BaseInfoFragment(ProdDetailBean data) {
        Bundle args = new Bundle();
        args.putSerializable("prod", data);
        setArguments(args);
    }

    @Override
    public View initSuccessView() {


        View view = View.inflate(UIUtils.getContext(),  R.layout.fragment_prod_baseinfo, null);

        // Binding must come before initDatas, which writes to the bound fields.
        ButterKnife.bind(this,view);
        initDatas();
        initListner();
        return view;
    }


    @Override
    protected LoadingPager.LoadedResult initData() {
        mProd = (ProdDetailBean) getArguments().getSerializable("prod");
        return checkState(mProd);
    }

    private void initDatas() {

        if(mProd != null){

            //商品名字
            StringBuilder name = new StringBuilder(""+mProd.getProduct_info().getGoods_name());
            for(ProdDetailBean.ProductAttrValue productAttrValue : mProd.getProduct_attr_value()){
                name.append(productAttrValue.getAttr_value());
            }
            mProdNmae.setText(name);
            //商品 现在 的价格
            mPrice.setText("￥"+ mProd.getProduct_info().getProduct_price());
            //商品轮播的照片

            mVp.setAdapter(new PagerAdapterImpl());

            // The indicator reads the pager's adapter, so it must be set up after setAdapter.
            mIndicator.setViewPager(mVp);
            // With snap on, the indicator jumps from page to page instead of following the scroll.
            mIndicator.setSnap(true);

            mIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);

        }

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }

    }

    private void initListner() {
    }

    private class PagerAdapterImpl extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count is the gallery size, so the list must be non-null. Each element is
            // used as an image url.
            return mProd.getGoods_gallery_list().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView. FIT_XY stretches the image to the page size,
            // ignoring its aspect ratio.
            ImageView view = new ImageView(UIUtils.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);

            OkHttpClientManager.displayImage(view, mProd.getGoods_gallery_list().get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the view itself as the page key, so it can be cast back and
            // removed here.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key is the view, so identity comparison is enough.
            return view == object;
        }
    }
}
