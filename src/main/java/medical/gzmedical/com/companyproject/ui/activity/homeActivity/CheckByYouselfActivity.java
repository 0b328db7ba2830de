/*
 * Shows a two-tab screen: a ViewPager whose pages come from CheckByYfFragmentFactory by position,
 * with a PagerSlidingTabStripExtends showing the titles from mTab. initSuccessView finds the views
 * by id and sets the screen title. initData attaches the adapter first and then links the tab
 * strip to the pager. The back icon finishes the activity.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.factory.CheckByYfFragmentFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.PagerSlidingTabStripExtends;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 在线自诊 界面
 */
public class CheckByYouselfActivity extends BaseActivity {
    private ImageView mBack;
    private TextView mTitle;
    private ViewPager  mPager;
    private PagerSlidingTabStripExtends mTabs;

    /**
     * Its length sets getCount, so each title added here adds a page. The factory must return a
     * fragment for every index from 0 to length - 1.
     */
    private String[] mTab = {"人体图","症状列表"};

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_check_by_youself,null);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mTitle = (TextView) view.findViewById(R.id.top_title);
        mPager = (ViewPager) view.findViewById(R.id.pager);
        mTabs = (PagerSlidingTabStripExtends) view.findViewById(R.id.indicator);

        mTitle.setText("症状自诊");
        return view;
    }

    @Override
    public void initData() {
        mPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Runs after setAdapter, so the pager already has its pages when the strip is attached.
        mTabs.setViewPager(mPager);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen pages and later call getItem again. getItem
     * must therefore be able to rebuild a page from its position alone.
     */
    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return CheckByYfFragmentFactory.getFragment(position);
        }

        @Override
        public int getCount() {
            return mTab.length;
        }

        @Override public CharSequence getPageTitle(int position) {
            return mTab[position];
        }
    }
}
