/*
 * Shows a two-tab report screen. initData sets the title, builds the two tab labels and attaches a
 * pager whose page 0 is a HisReportInspectionFragment and page 1 a HisReportCheckingFragment, then
 * selects the first tab. The indicator list drives both the tab count and the titles, so it must
 * be filled before the adapter is set. Tapping the title calls UIUtils.showFriendList with the
 * tapped view.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import medical.gzmedical.com.companyproject.ui.fragment.service.HisReportCheckingFragment;
import medical.gzmedical.com.companyproject.ui.fragment.service.HisReportInspectionFragment;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class HisReportActivity extends BaseActivity {

    /**
     * bindView
     */
    TextView mTitle;
    ImageView mBack;
    TabLayout mTab;
    ViewPager mVp;
    /**
     * bindView end
     */
    private View popView;
    private PopupWindow popupWindow;
    private ListView mMenuList;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_outpatient_service_pay, null);
        // Binds mTitle, mBack, mTab and mVp, which stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    private List<String> indicator;

    @Override
    public void initData() {
        mTitle.setText("报告查询");
        // The labels keep a fixed order: index 0 pairs with the inspection fragment and index 1
        // with the checking fragment in getItem.
        indicator = new ArrayList<>();
        indicator.add("检验报告");
        indicator.add("检查报告");

        // Fixed mode spreads the two tabs across the available width instead of scrolling.
        mTab.setTabMode(TabLayout.MODE_FIXED);
        // The adapter reads indicator for its count, so the list is filled just above.
        mVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTab.setupWithViewPager(mVp);
        mTab.getTabAt(0).select();
    }

    @Override
    public void initListener() {
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showFriendList(HisReportActivity.this, v);
            }
        });
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        HisReportInspectionFragment inspectionFragment;
        HisReportCheckingFragment  checkingFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                inspectionFragment = new HisReportInspectionFragment();
                return inspectionFragment;
            } else if (position == 1) {
                checkingFragment = new HisReportCheckingFragment();
                return checkingFragment;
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
