/*
 * Builds the result fragment for one tab of a site-wide search: position 0 for products, 1 for
 * doctors and 2 for hospitals. Each is constructed with the same keyword string.
 */
package medical.gzmedical.com.companyproject.factory;

import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.ui.fragment.searchAllStationFragment.SearchDoctorFragment;
import medical.gzmedical.com.companyproject.ui.fragment.searchAllStationFragment.SearchHospitalFragment;
import medical.gzmedical.com.companyproject.ui.fragment.searchAllStationFragment.SearchProdFragment;

/**
 * 全站搜索的class工厂
 */
public class SearchAllStationFragmentFactory {
    /** 搜索产品 */
    public static final int SEARCH_PROD = 0;
    /** 搜索医生 */
    public static final int SEARCH_DOCTOR = 1;
    /** 搜索医院 */
    public static final int SEARCH_HOSPITAL = 2;

    public static BaseFragment getFragment(int position,String keyword) {
        BaseFragment baseFragment = null;

        switch (position) {
            case SEARCH_PROD:  //搜索产品
                // The keyword reaches each fragment only through its constructor here; this method
                // does not trim, check or encode it.
                baseFragment = new SearchProdFragment(keyword);
                break;

            case SEARCH_DOCTOR:  //搜索医生
                baseFragment = new SearchDoctorFragment(keyword);
                break;
            case SEARCH_HOSPITAL:  //搜索医院
                baseFragment = new SearchHospitalFragment(keyword);
                break;
        }
        // Any position outside 0 to 2 returns null, and every call builds a new instance.
        return baseFragment;
    }
}
