/*
 * Shows consultation orders in two tabs, labelled from mTab, with each page a fragment that
 * FamousDoctorOrderFragmentFactory returns for its position. The "type" intent extra picks the
 * starting tab and defaults to 0. initData attaches a new adapter, links the tab strip and jumps
 * to that tab, and onRestart repeats it so the pages are rebuilt when the user comes back.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.factory.FamousDoctorOrderFragmentFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.PagerSlidingTabStripExtends;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 名医问诊订单
 */
public class FamousDoctorOrderActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    TextView mRightText;
    ViewPager mPager;
    PagerSlidingTabStripExtends mTabs;

    private String[] mTab = {"即时咨询", "普通咨询"};
    /**
     * Read once in initSuccessView and never updated on swipes, so each rebuild in onRestart
     * returns to the tab given by the intent, not the one last viewed.
     */
    private int selectedItem;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_famous_doctor_order,null);
        ButterKnife.bind(this,view);
        mTitle.setText("我的问诊");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("我的医生");

        selectedItem = getIntent().getIntExtra("type", 0);
        return view;
    }

    @Override
    public void initData() {
        mPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mTabs.setViewPager(mPager);
        mPager.setCurrentItem(selectedItem); //设置当前显示的是哪一页
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; any other id falls through and
        // does nothing.
        switch (v.getId()){
            case R.id.exist:
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Builds a fresh adapter, so the pages are created again from the factory.
        initData();
    }

    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FamousDoctorOrderFragmentFactory.getFragment(position);
        }

        @Override
        public int getCount() {
            // The page count follows mTab's length, so the factory is asked only for positions 0
            // and 1.
            return mTab.length;
        }

        //正常情况需要返回一个标签页面的页签
        @Override
        public CharSequence getPageTitle(int position) {
            return mTab[position];
        }
    }
}
