/*
 * Maps a tab position to a new fragment: 0 gives the body image fragment and 1 gives the list
 * fragment.
 */
package medical.gzmedical.com.companyproject.factory;

import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.ui.fragment.ZZZZFragment.BodyImgFragment;
import medical.gzmedical.com.companyproject.ui.fragment.ZZZZFragment.ZZListFragment;

/**
 *   线上就诊看病儿处Fragment的class工厂类
 */
public class CheckByYfFragmentFactory {
    //人体
    public static final int FRAGMENT_BODYIMG = 0;
    //通用
    public static final int FRAGMENT_LIST = 1;

    public static BaseFragment getFragment(int position) {
        BaseFragment baseFragment = null;

        switch (position) {
            case FRAGMENT_BODYIMG:  //人体
                baseFragment = new BodyImgFragment();
                break;

            case FRAGMENT_LIST:  //通用
                baseFragment = new ZZListFragment();
                break;
        }
        // Each call builds a new fragment. Any position other than 0 or 1 falls through the switch
        // and returns null, so callers must pass one of the two constants.
        return baseFragment;
    }
}
