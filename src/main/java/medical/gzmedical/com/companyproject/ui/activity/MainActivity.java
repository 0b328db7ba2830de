/*
 * Shows the app's pages in one ViewPager driven by a RadioGroup of bottom tabs. A tab's index in
 * tabIds is its page, rb_find maps to PAGE_FIND, and two listeners keep the tabs and the pager in
 * step. A static reference to the live activity lets selectTreat and selectMessage switch tabs
 * from outside.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.activity.CaptureActivity;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.factory.FragmentFactory;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.GuidePageActivity;
import medical.gzmedical.com.companyproject.ui.fragment.FindFragment;
import medical.gzmedical.com.companyproject.ui.fragment.HomePageFragment.HomeFragmentYaoPin;
import medical.gzmedical.com.companyproject.ui.fragment.HomePageFragment.HomeFragmentZiXun;
import medical.gzmedical.com.companyproject.ui.fragment.HomePageFragment.Home_SheFuFragment_Map;
import medical.gzmedical.com.companyproject.utils.QRCodeUtils;

/**
 * 主界面：底部标签首页、就诊、发现、消息、我的（页面 0 到 4）和门诊服务（页面 8），页面 5 到 7 是二级页面（页面 7 由门诊服务的补充打开）。
 */
public class MainActivity extends BaseActivity {

    /**
     * Set in initSuccessView and cleared in onDestroy. While it is null, the static select helpers
     * do nothing.
     */
    private static MainActivity instance;

    /** 帐号在别处登录 */
    public boolean isConflict = false;
    /** 帐号被移除 */
    private boolean isCurrentAccountRemoved = false;

    private ViewPager mViewPager;
    private RadioGroup mTabs;
    /**
     * A tab's index here is the page it shows, so these five ids must match the first five pager
     * positions in order.
     */
    private final int[] tabIds = {R.id.rb_home, R.id.rb_treat, R.id.rb_live, R.id.rb_message, R.id.rb_my};
    /**
     * This is one past HOME_YAOPINBUCHONG, and getCount ends right after it, so it is the last
     * page.
     */
    private static final int PAGE_FIND = FragmentFactory.HOME_YAOPINBUCHONG + 1;

    @Override
    protected View initSuccessView() {
        instance = this;
        View view = View.inflate(this, R.layout.activity_main, null);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_main);
        mTabs = (RadioGroup) view.findViewById(R.id.rg_tabs);
        return view;
    }

    @Override
    public void initData() {
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        mTabs.check(R.id.rb_home);
        if (GuidePageActivity.isShowGuidePageActivity()) {
            startActivity(new Intent(this, GuidePageActivity.class));
        }
    }

    @Override
    public void initListener() {
        mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        // The false argument switches pages without the scroll animation.
                        mViewPager.setCurrentItem(i, false);
                    }
                }
                // rb_find is not in tabIds, so it needs its own case.
                if (checkedId == R.id.rb_find) {
                    mViewPager.setCurrentItem(PAGE_FIND, false);
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the first five pages have a tab, and any other page leaves the current
                // check as it is. RadioGroup.check does nothing for an id that is already checked,
                // so this listener and the tab listener stop after one round.
                if (position < tabIds.length) {
                    mTabs.check(tabIds[position]);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's result code is handled, and the scanned text goes to QRCodeUtils.
        if (resultCode == CaptureActivity.RESULT_CODE_QR_SCAN) {
            QRCodeUtils.dealWithResult(this, data.getStringExtra(CaptureActivity.INTENT_EXTRA_KEY_QR_SCAN));
        }
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public boolean getCurrentAccountRemoved() {
        return isCurrentAccountRemoved;
    }

    public static void selectTreat() {
        select(FragmentFactory.FRAGMENT_TREAT);
    }

    public static void selectMessage() {
        select(FragmentFactory.FRAGMENT_MESSAGE);
    }

    /**
     * tab indexes tabIds, so it must be below 5.
     */
    private static void select(int tab) {
        if (instance != null) {
            instance.mTabs.check(instance.tabIds[tab]);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears only its own reference, so an older instance destroyed after a newer one started
        // leaves the newer one reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a page it holds no fragment for. Three
            // positions build their fragment here, and every other position comes from
            // FragmentFactory.
            switch (position) {
                case FragmentFactory.HOME_SHEFUFRAGMENT_MAP:
                    return new Home_SheFuFragment_Map();
                case FragmentFactory.HOME_ZIXUN:
                    return new HomeFragmentZiXun();
                case FragmentFactory.HOME_YAOPINBUCHONG:
                    return new HomeFragmentYaoPin();
                case PAGE_FIND:
                    return new FindFragment();
                default:
                    return FragmentFactory.getFragment(position);
            }
        }

        @Override
        public int getCount() {
            return PAGE_FIND + 1;
        }
    }
}
