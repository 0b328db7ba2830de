/*
 * Shows a two-page treatment screen, a doctor-booking page and a nearby-clinic page, in a
 * ViewPager tied to a scrollable TabLayout. Tab titles come from a list that also sets the
 * adapter's page count. Reaching the second page, by swiping or by selecting its tab, opens
 * SYZDActivity. Tapping the last tab while its page is already showing also opens it, using a
 * listener attached through reflection.
 */
package medical.gzmedical.com.companyproject.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SYZDActivity;
import medical.gzmedical.com.companyproject.ui.fragment.treatFragment.NearbyClinicFragment;
import medical.gzmedical.com.companyproject.ui.fragment.treatFragment.YYDoctorFragment;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 就诊
 */
public class TreatFragment extends Fragment implements View.OnClickListener {

    private ViewPager vp;
    private TabLayout mNavigation;

    /**
     * The list holds the tab titles and also gives the adapter's count, so the fragments array
     * must have at least this many entries.
     */
    private List<String> indicator;

    /**
     * Both pages are created once with this fragment and passed to the adapter each time the view
     * is built.
     */
    private YYDoctorFragment yyDoctorFragment = new YYDoctorFragment();
    private NearbyClinicFragment nearbyClinicFragment = new NearbyClinicFragment();

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // The layout is inflated with no parent, so the root's layout params are not resolved
         // against a container.
         view = inflater.inflate(R.layout.fragment_treat, null);
        vp = (ViewPager) view.findViewById(R.id.vp_viewPager);
        mNavigation = (TabLayout) view.findViewById(R.id.tl_navigation);
        // The order matters: init creates the tabs through setupWithViewPager, and
        // setTabClickListener needs those tabs to exist.
        init();
        initListener();
        setTabClickListener();
        return view;
    }

    /**
     * Holds the last tab after setTabClickListener runs; it is only read there.
     */
    private TabLayout.Tab tabs;

    private void init() {
        indicator = new ArrayList<>();
        indicator.add("预约医生");
        indicator.add("附近诊所");

        // In scrollable mode the tabs keep their natural width instead of being stretched to fill
        // the bar.
        mNavigation.setTabMode(TabLayout.MODE_SCROLLABLE);
        Fragment[] fragments = {
                yyDoctorFragment, nearbyClinicFragment
        };

        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(adapter);
        mNavigation.setupWithViewPager(vp);
        // Selecting tab 0 shows the first page at start, so onPageSelected(1) does not fire on
        // creation.
        mNavigation.getTabAt(0).select();
    }

    private void initListener() {
        // Reaching the second page opens SYZDActivity once; onPageScrolled fires on every drag
        // step and layout, so it is not the trigger.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 1, the nearby-clinic page, triggers the launch; returning to page
                // 0 does nothing.
                if (position == 1)
                   doToSYZD();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only the last tab gets a click listener, and it opens SYZDActivity when its page is already
     * shown. The loop stops at the first null tab.
     */
    private void setTabClickListener() {
        for (int i = 0; i < mNavigation.getTabCount(); i++) {
            if (mNavigation.getTabAt(i) != null) {
                if (i == mNavigation.getTabCount() - 1) {
                    tabs = mNavigation.getTabAt(i);
                    // The tab's private "view" field is read by reflection. If that field is
                    // absent, getDeclaredField throws, the exception is printed, and the tab gets
                    // no extra listener.
                    Class c = tabs.getClass();
                    try {
                        // 通过反射取得最后一个标签的视图并设置点击事件
                        Field declaredField = c.getDeclaredField("view");
                        declaredField.setAccessible(true);
                        View view = (View) declaredField.get(tabs);
                        if (view == null) {
                            return;
                        }
                        // The tab index is stored as the tag so the listener can compare it with
                        // the current page. With two tabs, i is 1.
                        view.setTag(i);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int pos = (Integer) v.getTag();
                                // From another page the tab's selection opens it (onPageSelected).
                                if (vp.getCurrentItem() == pos)
                                    doToSYZD();
                            }
                        });
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

            } else {
                return;
            }
        }
    }

    /**
     * Starts SYZDActivity from the application context; both the page-change listener and the tab
     * click lead here.
     */
    private void doToSYZD() {
        startActivity(new Intent(UIUtils.getContext(), SYZDActivity.class));
    }


    /**
     * Serves the fixed fragments array by position, while titles and count come from indicator.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        Fragment[] fragments;

        public MyPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // A null slot is served as an empty Fragment, so a missing page shows blank instead of
            // failing.
            return fragments[position] != null ? fragments[position] : new Fragment();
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

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onClick(View v) {

    }
}
