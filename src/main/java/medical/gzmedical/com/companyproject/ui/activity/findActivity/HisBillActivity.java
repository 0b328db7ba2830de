/*
 * Bill-payment screen with two tabs, pending orders and past orders, each backed by its own
 * fragment. initData fills the tab titles, sets a pager adapter and links the TabLayout to the
 * ViewPager, which then builds its tabs from getPageTitle. The inner adapter reads the indicator
 * list for both its count and its titles, so the list must be filled before setAdapter.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.fragment.service.HisBillPaidFragment;
import medical.gzmedical.com.companyproject.ui.fragment.service.HisBillPayingFragment;

/**
 * 门诊缴费界面
 */
public class HisBillActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TabLayout mTab;
    ViewPager mVp;

    private List<String> indicator;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_outpatient_service_pay, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("门诊缴费");
        indicator = new ArrayList<>();
        indicator.add("待缴费订单");
        indicator.add("历史订单");
        mTab.setTabMode(TabLayout.MODE_FIXED);
        mVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTab.setupWithViewPager(mVp);
        // 第一个选中
        mTab.getTabAt(0).select();
    }

    @Override
    public void initListener() {

    }

    /**
     * FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
     * position, so each page's fragment is normally created once.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        HisBillPayingFragment payingFragment;
        HisBillPaidFragment paidFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                payingFragment = new HisBillPayingFragment();
                return payingFragment;
            } else if (position == 1) {
                paidFragment = new HisBillPaidFragment();
                return paidFragment;
            }
            // Any position other than 0 or 1 falls back to a new pending-bill fragment; with a
            // count of 2 such a position is never requested.
            payingFragment = new HisBillPayingFragment();
            return payingFragment;
        }

        @Override
        public int getCount() {
            return indicator.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return indicator.get(position);
        }
    }

}
