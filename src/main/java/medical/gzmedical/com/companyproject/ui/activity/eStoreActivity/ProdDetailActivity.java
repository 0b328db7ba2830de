/*
 * Shows one product across two pages. init reads the product id, and initServerData fetches the
 * detail through ApiUtils. It returns ERROR when the reply or its product info is missing, and
 * SUCCESS otherwise. initSuccessView then builds a ViewPager whose fragments all come from that
 * one fetched bean.
 */
package medical.gzmedical.com.companyproject.ui.activity.eStoreActivity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.eStore.ProdDetailBean;
import medical.gzmedical.com.companyproject.factory.ProdDetailFragmentFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;

/**
 * 商品详情: the pages of ProdDetailFragmentFactory (base information, detail) for the product of the
 * "product_id" extra, as /api/goods/product_info gives it.
 */
public class ProdDetailActivity extends BaseActivity {

    /**
     * Null if the extra is missing; it is passed as is to ApiUtils.getProdDetail.
     */
    private String mProductId;
    /**
     * Set by initServerData and read by the pager's fragments, so it must be filled before the
     * pager asks for a page.
     */
    private ProdDetailBean mProd;

    @Override
    public void init() {
        mProductId = getIntent().getStringExtra("product_id");
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        mProd = ApiUtils.getProdDetail(mProductId);
        return mProd == null || mProd.getProduct_info() == null ? LoadingPager.LoadedResult.ERROR : LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_prod_detail, null);
        ((TextView) view.findViewById(R.id.top_title)).setText("商品详情");
        view.findViewById(R.id.exist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = (ViewPager) view.findViewById(R.id.vp_prodDetail);
        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager and reuses
        // them, so getItem runs only for a position that has no fragment yet.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ProdDetailFragmentFactory.getFragment(position, mProd);
            }

            @Override
            public int getCount() {
                // The count is fixed at two, so positions 0 and 1 are the only values getItem
                // passes to the factory.
                return 2;
            }
        });
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
