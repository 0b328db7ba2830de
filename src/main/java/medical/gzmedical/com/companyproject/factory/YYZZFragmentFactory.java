/*
 * Returns a new fragment for one of two lookup tabs: position 0 searches by hospital and position
 * 1 by sickness.
 */
package medical.gzmedical.com.companyproject.factory;

import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.ui.fragment.YYZZFragment.SearchByHospitalFragment;
import medical.gzmedical.com.companyproject.ui.fragment.YYZZFragment.SearchBySicknessFragment;

/**
 *   病检项目_页面的fragment的class工厂类
 */
public class YYZZFragmentFactory {
    //通过医院查症状
    public static final int FRAGMENT_SEARCHBYHOSPITAL = 0;
    //通过症状查医院
    public static final int FRAGMENT_SEARCHBYSICKNESS = 1;

    public static BaseFragment getFragment(int position) {
        BaseFragment baseFragment = null;

        switch (position) {
            case FRAGMENT_SEARCHBYHOSPITAL:  //通过医院查症状
                baseFragment = new SearchByHospitalFragment();
                break;

            case FRAGMENT_SEARCHBYSICKNESS:  //通过症状查医院
                baseFragment = new SearchBySicknessFragment();
                break;
        }
        // Other positions leave the variable at its null start value and return it, so a caller
        // must ask only for 0 or 1.
        return baseFragment;
    }


}
