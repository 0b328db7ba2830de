/*
 * Clinic screen: a TabLayout bound to a ViewPager whose pages come from MyPagerAdapter. init
 * builds the tab titles, attaches the adapter through the child fragment manager, links the tabs
 * to the pager and selects the first tab.
 */
package medical.gzmedical.com.companyproject.ui.fragment.treatFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;

public class NearbyClinicFragment extends Fragment {
    private View view;
    private TabLayout mNavigation;

    /**
     * Both child fragments are created along with this fragment and reused by the adapter rather
     * than built per page.
     */
    private HospitalListFragment hospitalListFragment = new HospitalListFragment();
    /**
     * It receives whatever getContext() returns while this field is set; its onAttach fills the
     * context if that was null.
     */
    private MapFragment mapFragment = new MapFragment(getContext());

    private List<String> indicator;
    private ViewPager vp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_nearby_clinic, null);
        mNavigation = view.findViewById(R.id.tl_navigation);
        vp = view.findViewById(R.id.vp_viewPager);
        init();
        return view;
    }

    private void init() {
        // getPageTitle reads these titles by position, so the list must be filled before the
        // adapter is set.
        indicator = new ArrayList<>();
        indicator.add("列表");
        indicator.add("地图");
        mNavigation.setTabMode(TabLayout.MODE_FIXED);
        // The child fragment manager is used because the pages are nested inside this fragment.
        vp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mNavigation.setupWithViewPager(vp);
        // getTabAt(0) needs at least one tab, which the adapter's count provides.
        mNavigation.getTabAt(0).select();
    }


    /**
     * viewpager适配器
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // With a count of 1 only position 0 is requested, and getItem returns the list
            // fragment for it.
            return 1;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return indicator.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if(position == 0){
                return hospitalListFragment;
            }
           return null;
        }
    }
}
