/*
 * Shows the appointment booking home: a scrollable tab strip of disease categories, each backed by
 * a DiseaseFragment page, and a non-scrolling list of recommended doctors, plus buttons to search
 * by disease or by hospital. initData starts two independent loads. Disease categories are fetched
 * on a pool thread and handed back to the UI thread before the pager is built. Recommended doctors
 * come through a network call that shows a loading dialog until either callback runs. Each part
 * stays empty when its data is missing or empty.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.RecommendDoctorAdapter;
import medical.gzmedical.com.companyproject.bean.RecommendDoctorBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.DiseaseListBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.fragment.seekForDoctorHospitalFragment.DiseaseFragment;
import medical.gzmedical.com.companyproject.ui.view.ContentViewPager;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class BookingRegisterActivity extends BaseActivity {

    ImageView mBack;//返回
    TextView mTitle;//标题
    ImageView mRightImg;//跳转右图片
    ImageView mFindByDisease;//按病种找
    ImageView mFindByHospital;//按医院找
    TabLayout mNavigation;//疾病导航栏
    ContentViewPager vp;//关联的Fragment
    XRecyclerView mStarDoctor;//明星医生
    /**
     * Written on a worker thread in getDisease and read back on the UI thread inside
     * runOnUiThread.
     */
    private List<DiseaseListBean> diseaseList;//疾病列表数据
    private RecommendDoctorAdapter adapter;//明星医生Adapter
    /**
     * Created on the first load and reused afterwards; both the success and the failure callbacks
     * dismiss it.
     */
    private AlertDialog dialog;//加载对话框


    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_booking_register, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("预约挂号");
        mRightImg.setImageResource(R.mipmap.ic_search2);
        // Pull-to-refresh and load-more are switched off, so the doctor list is loaded once, in
        // getRecommendDoctor.
        mStarDoctor.setPullRefreshEnabled(false);
        mStarDoctor.setLoadingMoreEnabled(false);
        mStarDoctor.setFocusable(false);
        //疾病导航栏数据
        getDisease();
        //明星医生数据
        getRecommendDoctor();
    }


    @Override
    public void initListener() {
        //返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //按病种找
        mFindByDisease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The disease finder is opened with flag set to doctor.
                startActivity(new Intent(UIUtils.getContext(), FindByDiseaseActivity.class).putExtra("flag", "doctor"));
            }
        });

        //按医院找
        mFindByHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UIUtils.getContext(), NearbyHospitalActivity.class));
            }
        });

    }

    /**
     * 疾病导航栏数据
     */
    private void getDisease() {
        // The category fetch runs off the UI thread; only the pager setup is posted back to it.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                diseaseList = ApiUtils.getDiseaseCatList();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result leaves the tabs and pager unset.
                        if (diseaseList != null && diseaseList.size() > 0) {
                            setDiseaseData(diseaseList);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds one page and one tab per category.
     */
    private void setDiseaseData(List<DiseaseListBean> diseaseList) {
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), diseaseList));
        mNavigation.setupWithViewPager(vp);//UI界面关联
        // Only called with a non-empty list, so setupWithViewPager has made at least one tab and
        // getTabAt(0) has something to select.
        mNavigation.getTabAt(0).select();
        //为TabLayout设置可滚动模式
        mNavigation.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 与ViewPager相关联的适配器
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The same list the activity passed in. Its size is the page count, and each entry gives
         * one page and its title.
         */
        private List<DiseaseListBean> diseaseList;

        public MyPagerAdapter(FragmentManager fm, List<DiseaseListBean> diseaseList) {
            super(fm);
            this.diseaseList = diseaseList;
        }

        //将创建好的fragment,添加到ViewPager中
        @Override
        public Fragment getItem(int position) {
            // A new DiseaseFragment is built for each position the pager asks for, holding that
            // category's entry.
            return new DiseaseFragment(diseaseList.get(position));
        }

        //设置页卡的个数
        @Override
        public int getCount() {
            return diseaseList.size();
        }

        @Override
        //由于采用系统会默认生成Tab,需要该方法设置Tab的标题
        public CharSequence getPageTitle(int position) {
            return diseaseList.get(position).getCat_name();
        }
    }

    private void getRecommendDoctor() {
        // The dialog is created once and shown again on later calls, rather than creating another
        // one each time.
        if (dialog == null) {
            dialog = DialogUtil.showLoading(this);
        } else {
            dialog.show();
        }
        // No parameters are sent. The response is parsed into RecommendDoctorBean and handed to
        // onSuccess as o.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/doctor_list/recommend_doctor", null, RecommendDoctorBean.class,
                new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object o) {
                        RecommendDoctorBean bean = (RecommendDoctorBean) o;
                        // Only a non-empty doctor list reaches setData; the dialog is dismissed
                        // either way.
                        if (bean != null && bean.getDoctor_list() != null && bean.getDoctor_list().size() > 0) {
                            setData(bean.getDoctor_list());
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        // The error text from the network layer is shown as it is.
                        UIUtils.toast(errorMessage);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

    }

    private void setData(List<RecommendDoctorBean.RecommendDoctor> data) {
        adapter = new RecommendDoctorAdapter(this, R.layout.item_recommend_doctor, data);
        // Vertical scrolling is turned off in the layout manager, so the doctor list never scrolls
        // by itself.
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mStarDoctor.setLayoutManager(manager);
        mStarDoctor.setAdapter(adapter);
    }
}
