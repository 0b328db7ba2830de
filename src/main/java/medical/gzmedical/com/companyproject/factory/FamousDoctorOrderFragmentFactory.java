/*
 * Turns a page position into a new consultation fragment: INSTANT_CONSULT (0) gives the instant
 * one and COMMON_CONSULT (1) gives the other.
 */
package medical.gzmedical.com.companyproject.factory;

import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.ui.fragment.famousDoctorOrderFragmemt.CommonConsultFragment;
import medical.gzmedical.com.companyproject.ui.fragment.famousDoctorOrderFragmemt.InstantConsultFragment;

/***
 * 名医会客开单fragment的class工厂
 */
public class FamousDoctorOrderFragmentFactory {
    //即时会话
    public static final int INSTANT_CONSULT = 0;
    //筹划会话
    public static final int COMMON_CONSULT = 1;

    public static BaseFragment getFragment(int position) {
        BaseFragment baseFragment = null;
        switch (position) {
            case INSTANT_CONSULT: //即时会话
                baseFragment = new InstantConsultFragment();
                break;

            case COMMON_CONSULT: //筹划会话
                baseFragment = new CommonConsultFragment();
                break;
        }
        // There is no default branch, so a position outside 0 and 1 returns null. A new instance
        // is made on every call, so nothing is kept between pages.
        return baseFragment;
    }




}
