/*
 * Hosts two fragment pages behind a fixed tab bar. initData sets the title and fills indicator
 * with two tab labels. It then attaches a MyPagerAdapter whose page count and titles come from
 * that list and whose getItem creates the matching fragment. setupWithViewPager builds the tabs
 * from those titles, and the first tab is selected.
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
import medical.gzmedical.com.companyproject.ui.fragment.service.HisMedicineReceivedFragment;
import medical.gzmedical.com.companyproject.ui.fragment.service.HisMedicineReceivingFragment;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class HisMedicineActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TabLayout mTab;
    ViewPager mVp;
    /**
     * Tab labels in page order. The adapter reads this list for getCount and getPageTitle, so it
     * must be filled before the adapter is attached.
     */
    private List<String> indicator;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_outpatient_service_pay, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("我的药单");

        indicator = new ArrayList<>();
        indicator.add("待领药");
        indicator.add("已领药");

        LogUtils.e("//=====jdoe=========>>>MyPrescriptionActivity");

        mTab.setTabMode(TabLayout.MODE_FIXED);
        // The adapter must be set before setupWithViewPager, which creates one tab per page from
        // getPageTitle. getTabAt(0) depends on at least one tab existing.
        mVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTab.setupWithViewPager(mVp);
        mTab.getTabAt(0).select();
    }

    @Override
    public void initListener() {

    }

    /**
     * Declared as an inner, non-static class so that it can read the activity's indicator list.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        HisMedicineReceivingFragment receivingFragment;
        HisMedicineReceivedFragment receivedFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 returns the receiving fragment and position 1 the received fragment, in
            // the same order as indicator. Each call creates a new instance and overwrites the
            // stored field.
            if (position == 0) {
                receivingFragment = new HisMedicineReceivingFragment();
                return receivingFragment;
            } else if (position == 1) {
                receivedFragment = new HisMedicineReceivedFragment();
                return receivedFragment;
            }
            return null;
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
