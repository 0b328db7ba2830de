/*
 * Hosts two search pages, doctors and hospitals, in a ViewPager with matching tabs. initData gives
 * the pager a SeekForAdapter, whose page count and tab labels come from mTab and whose pages come
 * from SeekForDoctorHospitalFragmentFactory, then links the tabs to the pager. initListener keeps
 * the top title equal to the label of the selected page.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.factory.SeekForDoctorHospitalFragmentFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;

/**
 * 找医生 / 找医院: two tabs, the doctor search and the hospital search, from
 * SeekForDoctorHospitalFragmentFactory.
 */
public class SeekForDoctorActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TabLayout mTabs;
    ViewPager mPager;

    /**
     * Tab i shows SeekForDoctorHospitalFragmentFactory.getFragment(i).
     */
    private String[] mTab = {"找医生", "找医院"};

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_seek_for_doctor, null);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mTitle = (TextView) view.findViewById(R.id.top_title);
        mTabs = (TabLayout) view.findViewById(R.id.tl_seekFor);
        mPager = (ViewPager) view.findViewById(R.id.vp_seekFor);
        // Matches page 0, which the pager shows first; later titles come from onPageSelected.
        mTitle.setText("找医生");
        return view;
    }

    @Override
    public void initData() {
        mPager.setAdapter(new SeekForAdapter(getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the adapter
        // must be set before this call.
        mTabs.setupWithViewPager(mPager);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTitle.setText(mTab[position]);
            }
        });
    }

    class SeekForAdapter extends FragmentStatePagerAdapter {

        SeekForAdapter(FragmentManager fm) {
            // Only the visible page reaches the resumed state; the other page goes no further than
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return SeekForDoctorHospitalFragmentFactory.getFragment(position);
        }

        @Override
        public int getCount() {
            // Two pages, one for each mTab entry; a new label here also needs a factory page for
            // its index.
            return mTab.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTab[position];
        }
    }
}
