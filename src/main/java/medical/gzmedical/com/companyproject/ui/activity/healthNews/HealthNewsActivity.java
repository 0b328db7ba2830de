/*
 * Shows a tabbed screen of health news, with one article list page per category. onCreate inflates
 * the layout, binds the views through ButterKnife and calls init, which sets the header title,
 * makes the back button finish the activity and requests the category list. When the categories
 * arrive, a MyPagerAdapter is built from them, the ViewPager gets that adapter, the TabLayout is
 * linked to the pager and the first tab is selected. A failed request only shows a toast, so the
 * pager then has no adapter and no tabs.
 */
package medical.gzmedical.com.companyproject.ui.activity.healthNews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.healthnews.ArcticleCategoryBean;
import medical.gzmedical.com.companyproject.ui.activity.healthNews.fragment.HealthNewsListFragment;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class HealthNewsActivity extends FragmentActivity {
    ImageView mBack;
    TextView mTitle;

    TabLayout mNavigation;
    ViewPager vp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, and this same view is passed to ButterKnife so
        // that the ids are looked up inside it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_health_news, null);
        setContentView(inflate);
        // Binding has to come before init, because init writes mTitle and sets a listener on
        // mBack; without it both fields would still be null.
        ButterKnife.bind(this, inflate);
        init();

    }

    private void init(){
        mTitle.setText("健康资讯");
        initListener();
        getCategoryDatas();
    }

    private void initListener(){
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getCategoryDatas(){
        // No query parameters are sent, and the response is parsed into an ArcticleCategoryBean
        // that is handed to onSuccess as object.
        CommontNetMethod.getReturnResult("http://api.healthnews.example/api/article/article_cat", null, ArcticleCategoryBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object object) {
                if(object != null){
                    List<ArcticleCategoryBean.CategoryList> cat_list = ((ArcticleCategoryBean)object).getCat_list();
                    // The tab count decides the mode. With 4 categories MODE_FIXED spreads the
                    // tabs across the width. With 5 or more, MODE_SCROLLABLE lets the tabs run
                    // past the screen edge.
                    if(cat_list.size() < 5){
                        mNavigation.setTabMode(TabLayout.MODE_FIXED);
                    }else{
                        mNavigation.setTabMode(TabLayout.MODE_SCROLLABLE);
                    }
                    MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
                    adapter.setDatas(cat_list);
                    vp.setAdapter(adapter);
                    // setupWithViewPager builds the tabs from the adapter's page titles, so it
                    // must run after setAdapter.
                    mNavigation.setupWithViewPager(vp);
                    // An empty category list gives zero tabs, in which case getTabAt(0) returns
                    // null; the count check avoids selecting it.
                    if(mNavigation.getTabCount() > 0){
                        mNavigation.getTabAt(0).select();//默认选中第一个
                    }
                }
            }
            @Override
            public void onFailed(String error) {
                // On failure the error text is shown as a toast and the request is not retried.
                UIUtils.toast(error);
            }
        });
    }

    /**
     * Supplies one HealthNewsListFragment per category, titled by cat_name. setDatas must run before the pager
     * asks for a count, since lists starts out null.
     */
    class MyPagerAdapter extends FragmentPagerAdapter{

        HealthNewsListFragment healthNewsListFragment;
        List<ArcticleCategoryBean.CategoryList> lists;
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Keeps a reference to the given list and calls notifyDataSetChanged so the pager re-reads
         * the count and titles.
         */
        public void setDatas(List<ArcticleCategoryBean.CategoryList> lists){
            this.lists = lists;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new HealthNewsListFragment keyed by the category id at that position. The field
            // keeps only the most recently created one.
            return healthNewsListFragment=new HealthNewsListFragment(lists.get(position).getCat_id());
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // This title becomes the tab text once setupWithViewPager has run.
            return lists.get(position).getCat_name();
        }
    }
}
