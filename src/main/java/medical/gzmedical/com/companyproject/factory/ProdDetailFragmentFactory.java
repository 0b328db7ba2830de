/*
 * Creates one of two product detail fragments for a page position and hands both the same
 * ProdDetailBean, so both read from one product record.
 */
package medical.gzmedical.com.companyproject.factory;

import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.bean.eStore.ProdDetailBean;
import medical.gzmedical.com.companyproject.ui.fragment.prodDetailFragment.BaseInfoFragment;
import medical.gzmedical.com.companyproject.ui.fragment.prodDetailFragment.DetailInfoFragemnt;

/***
 * 药品详情fragment的class工厂
 */
public class ProdDetailFragmentFactory {
    //药品名称、规格、日期、用户对该药品的评价列表
    public static final int PRODINFO_BASE = 0;
    //药品的生产厂家和厂家地址
    public static final int PRODINFO_DETILE = 1;

    public static BaseFragment getFragment(int position, ProdDetailBean prodDetailBean) {
        BaseFragment baseFragment = null;
        switch (position) {
            case PRODINFO_BASE: //药品基本信息
                // The bean is passed through as given; this factory neither reads it nor checks it
                // for null.
                baseFragment = new BaseInfoFragment(prodDetailBean);
                break;

            case PRODINFO_DETILE: //药品厂家和厂家地址
                baseFragment = new DetailInfoFragemnt(prodDetailBean);
                break;
        }
        // Positions other than 0 and 1 return null.
        return baseFragment;
    }
}
