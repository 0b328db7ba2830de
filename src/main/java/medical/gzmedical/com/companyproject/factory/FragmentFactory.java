/*
 * Creates the fragment for a main tab from its position: home 0, treat 1, find 2, message 3 and my
 * 4, with a new object built on each call.
 */
package medical.gzmedical.com.companyproject.factory;

import androidx.fragment.app.Fragment;

import medical.gzmedical.com.companyproject.ui.fragment.HomeFragment;
import medical.gzmedical.com.companyproject.ui.fragment.LiveFragment;
import medical.gzmedical.com.companyproject.ui.fragment.MessageFragment;
import medical.gzmedical.com.companyproject.ui.fragment.MyFragment;
import medical.gzmedical.com.companyproject.ui.fragment.TreatFragment;

/**
 * The int constants double as tab positions. Five of them match cases in getFragment, but the
 * three HOME_ values 5, 6 and 7 have no case here.
 */
public class FragmentFactory {
    // 首页
    public static final int FRAGMENT_HOME = 0;
    // 治疗
    public static final int FRAGMENT_TREAT = 1;
    // 发现
    private static final int FRGMENT_FIND = 2;

    /** 首页-药品补充 */
    public static final int HOME_YAOPINBUCHONG = 7;

    /** 首页-名医问诊 */
    public static final int HOME_ZIXUN = 6;

    /** 首页-Fragment_map */
    public static final int HOME_SHEFUFRAGMENT_MAP = 5;

    // 消息
    public static final int FRAGMENT_MESSAGE = 3;

    // 我的
    public static final int FRAGMENT_MY = 4;

    public static Fragment getFragment(int position) {
        Fragment fragment = null;

        switch (position) {
            case FRAGMENT_HOME:// 首页
                fragment = new HomeFragment();
                break;

            case FRAGMENT_TREAT:// 治疗
                fragment = new TreatFragment();
                break;

            // FRGMENT_FIND is private, but its value 2 keeps the handled positions continuous from
            // 0 to 4.
            case FRGMENT_FIND:// 发现
                fragment = new LiveFragment();
                break;
            case FRAGMENT_MESSAGE:// 消息
                fragment = new MessageFragment();
                break;

            case FRAGMENT_MY:// 我的
                fragment = new MyFragment();
                break;
        }
        // An unmatched position, such as 5 or -1, returns null, so callers must stay within 0 to 4
        // or check the result.
        return fragment;
    }

}
