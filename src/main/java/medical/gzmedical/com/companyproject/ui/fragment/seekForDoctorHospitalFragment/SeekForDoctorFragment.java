/*
 * Shows a paged list of doctors under a filter bar that sticks to the top, plus a radio group that
 * chooses the leechcraft type. Every filter change reloads page 1 through ApiUtils.getDoctorList.
 * initSuccessView first calls init, then binds views, builds the header filter and the adapter,
 * and wires the listeners; later steps need the context, filter data and bound views set by the
 * earlier ones. Refresh, load-more and the leechcraft reload all share the filter strings and
 * curPage. Each fetches on the normal thread pool and applies its result on the UI thread. A
 * connectivity receiver rebuilds missing filter data and reloads when the network comes back.
 */
package medical.gzmedical.com.companyproject.ui.fragment.seekForDoctorHospitalFragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.model.FilterData;
import medical.gzmedical.com.companyproject.model.FilterEntity;
import medical.gzmedical.com.companyproject.model.FilterTwoEntity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.holder.SeekForDoctorHolder;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView6;
import medical.gzmedical.com.companyproject.ui.view.filterView.HeaderFilterView6;
import medical.gzmedical.com.companyproject.ui.view.filterView.HeaderSeeForDoctorView;
import medical.gzmedical.com.companyproject.ui.view.smoothListView.SmoothListView;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.DensityUtil;
import medical.gzmedical.com.companyproject.utils.ModelUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * Also serves as the list's pull-to-refresh and load-more listener through
 * ISmoothListViewListener.
 */
public class SeekForDoctorFragment extends BaseFragment implements View.OnClickListener,
        SmoothListView.ISmoothListViewListener {

    /**
     * Both are captured in init, before any view or listener is built, and are reused by the
     * adapter and the network receiver.
     */
    private Context mContext;
    private Activity mActivity;

    /**
     * 列表数据源
     */
    private List<DoctorBean> doctorBeanList;

    /**
     * 医生列表适配器
     */
    private DoctorListAdapter mAdapter;

    /**
     * A 1-based page number: onLoadMore raises it, an empty page rolls it back, and both
     * reLoadServer overloads reset it to 1.
     */
    private int curPage = 1; // 当前的页数

    private int mScreenHeight;

    /**
     * Filled by ButterKnife.bind in initSuccessView and set back to null by unbind, so it is
     * usable only between those calls.
     */
    @BindView(R.id.listView)
    SmoothListView smoothListView;

    /**
     *  筛选视图
     */
    private FilterData filterData;

    /**
     * A copy of the filter bar that scrolls with the list as a header; its clicks scroll it to the
     * top instead of opening a panel directly.
     */
    private HeaderFilterView6 headerFilterView;

    /**
     * The fixed filter bar that opens the filter panels; onScroll shows it only while the header
     * copy has reached the top.
     */
    @BindView(R.id.real_filterView)
    FilterView6 realFilterView;


    /**
     * The checked button maps to a leechcraft value: all is "", Chinese medicine is "1" and
     * Western medicine is "2".
     */
    @BindView(R.id.rg_select_leechcraft)
    RadioGroup mSelectLeechcraft;

    @BindView(R.id.rbtn_all)
    RadioButton mAll;

    @BindView(R.id.rbtn_chinese_medicine)
    RadioButton mChineseMedicine;

    @BindView(R.id.rbtn_western_medicine)
    RadioButton mWesternMedicine;

    private HeaderSeeForDoctorView headerSeeForDoctorView;

    /**
     *  医生筛选
     */
    private String mLeechcraft = "";
    private String mLocation = "";
    private String mKeshi = "";
    private String mKeyword = "";
    private String mDisease = "";
    private String mHospital = "";

    public void init() {
        mContext = getContext();
        mActivity = getActivity();
        mScreenHeight = DensityUtil.getWindowHeight(mActivity);
        // May be null; the connectivity receiver checks for that and rebuilds the data once the
        // network is available.
        filterData = SplashActivity.getFilterData();
        // The receiver is registered with the activity here and unregistered in onDestroy.
        registerBroadrecevicer();
    }

    /**
     *  注册广播接收者
     */
    private BroadcastReceiver receiver;

    private void registerBroadrecevicer() {
        receiver = new IntenterBoradCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public View initSuccessView() {
        // Must run first so that mActivity and filterData exist before the headers and the filter
        // view are built.
        init();

        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_seek_for_doctor, null);
        // Binding has to come before any use of smoothListView or realFilterView below.
        ButterKnife.bind(this, view);

        headerFilterView = new HeaderFilterView6(mActivity);
        headerFilterView.fillView(new Object(), smoothListView);
        realFilterView.setFilterData(mActivity, filterData);
        realFilterView.setVisibility(View.VISIBLE);

        initDatas();

        initListener();

        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initData() {
        // Requests page curPage with every filter empty and reports SUCCESS whatever the call
        // returns.
        doctorBeanList = ApiUtils.getDoctorList(curPage, "", "", "", "", "", "");
        return LoadingPager.LoadedResult.SUCCESS;
    }

    public void initDatas() {
        // 初始化列表
        mAdapter = new DoctorListAdapter(mContext, smoothListView, doctorBeanList);
        smoothListView.setAdapter(mAdapter);
        //Listview下方筛选框的位置
        filterViewPosition = smoothListView.getHeaderViewsCount() - 1;
    }

    /**
     * The height in dp at which the filter header counts as stuck; 0 means the very top of the
     * list.
     */
    private int titleViewHeight = 0;

    private int filterViewPosition = 4;

    private boolean isScrollIdle = true;

    private boolean isStickyTop = false;

    /**
     * Set by a click on the header filter so that onScroll opens the requested panel once the
     * scroll has made the bar sticky.
     */
    private boolean isSmooth = false;

    /**
     * The tab index from the last filter click; it is kept until onScroll can open that tab.
     */
    private int filterPosition = -1;

    public void initListener() {
        //中医或西医
        mSelectLeechcraft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_all:
                        reLoadServer("");
                        break;
                    case R.id.rbtn_chinese_medicine:
                        reLoadServer("1");
                        break;
                    case R.id.rbtn_western_medicine:
                        reLoadServer("2");
                        break;
                }
            }
        });

        // 顶部Filter的点击事件
        headerFilterView.getFilterView().setOnFilterClickListener(new FilterView6.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // The header copy may still be mid-list, so the tab is only recorded here and
                // opened by onScroll after the scroll finishes.
                filterPosition = position;
                isSmooth = true;
                smoothListView.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, titleViewHeight));
            }
        });

        // 最外层Filter的点击事件
        realFilterView.setOnFilterClickListener(new FilterView6.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;

                // This bar is already on top, so the panel opens at once and the scroll just lines
                // up the list behind it.
                realFilterView.show(position);

                smoothListView.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, titleViewHeight));
            }
        });

        //选择进行地点筛选
        realFilterView.setOnItemLocationClickListener(new FilterView6.OnItemLocationClickListener() {
            @Override
            public void onItemLocationClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                // Only the id of the right-hand entry is used; the left-hand group is ignored.
                mLocation = rightEntity.getId();
                reLoadServer();
            }
        });

        //选择科室
        realFilterView.setOnItemDepartmentClickListener(new FilterView6.OnItemDepartmentClickListener() {
            @Override
            public void onItemDepartmentClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                mKeshi = rightEntity.getId();
                reLoadServer();
            }
        });

        //选择病种
        realFilterView.setOnItemIllnessClickListener(new FilterView6.OnItemIllnessClickListener() {
            @Override
            public void onItemIllnessClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                mDisease = rightEntity.getId();
                reLoadServer();
            }
        });

        //综合筛选
        realFilterView.setOnItemCompositeClickListener(new FilterView6.OnItemCompositeClickListener() {
            @Override
            public void onItemCompositeClick(FilterEntity entity) {
            }
        });

        //下拉刷新加载更多
        smoothListView.setRefreshEnable(true);
        smoothListView.setLoadMoreEnable(true);
        smoothListView.setSmoothListViewListener(this);

        // 列表的滑动监听事件，主要处理筛选处的头部悬浮事件
        smoothListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Turns the adapter position into a child index: with filterViewPosition 4 and
                // firstVisibleItem 1 it takes child 3; once found, the view is kept.
                if (null == itemHeaderFilterView) {
                    itemHeaderFilterView = smoothListView.getChildAt(filterViewPosition - firstVisibleItem);
                }

                if (null != itemHeaderFilterView) {
                    // Converted from px to dp so that it can be compared with titleViewHeight,
                    // which is in dp.
                    filterViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderFilterView.getTop());
                }

                // The header counts as stuck once its top is at or above titleViewHeight, or once
                // the list has scrolled past it (for example firstVisibleItem 6 with position 4).
                if (filterViewTopMargin <= titleViewHeight || firstVisibleItem > filterViewPosition) {
                    isStickyTop = true;
                    realFilterView.setVisibility(View.VISIBLE);
                } else {
                    isStickyTop = false;
                    realFilterView.setVisibility(View.GONE);
                }

                // A pending header click is handled only once the bar is stuck, and only once,
                // because isSmooth is cleared.
                if (isSmooth && isStickyTop) {
                    isSmooth = false;
                    realFilterView.show(filterPosition);
                }
            }

            @Override
            public void onSmoothScrolling(View view) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void onRefresh() {
        //下拉刷新
        reLoadServer();
    }

    @Override
    public void onLoadMore() {
        curPage +=1;
        // The page is copied to a final local variable so that the worker requests the number that
        // was current when loading began.
        final int page = curPage;
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // 获取更多的数据
                final List<DoctorBean> moreList = ApiUtils.getDoctorList(page, mLeechcraft, mLocation, mKeshi, mKeyword, mHospital, mDisease);
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty page is added to the adapter's data. A null or empty page
                        // undoes the increment, so the next load-more asks for the same page, and
                        // the list is marked as having no more data.
                        if (null != moreList && moreList.size() > 0) {
                            // 正常添加数据
                            mAdapter.mDataSource.addAll(moreList);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // 没有更多的数据
                            curPage -=1;
                            smoothListView.stopLoadMore();
                            smoothListView.setNoMoreData();
                        }

                        // Runs in both branches so that the load-more indicator always stops.
                        smoothListView.stopLoadMore();
                    }
                });
            }
        });

    }

    /**
     * Reloads page 1 with the current filters. A new adapter replaces the old one rather than
     * updating it, so filterViewPosition is worked out again.
     */
    public void reLoadServer() {
        curPage = 1;
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // 重新加载第一页数据
                doctorBeanList = ApiUtils.getDoctorList(1, mLeechcraft, mLocation, mKeshi, mKeyword, mHospital, mDisease);
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter = new DoctorListAdapter(mContext, smoothListView, doctorBeanList);
                        smoothListView.setAdapter(mAdapter);
                        //Listview下方筛选框的位置
                        filterViewPosition = smoothListView.getHeaderViewsCount() - 1;
                        smoothListView.stopRefresh();
                        // An empty first page also ends paging, so load-more won't request page 2.
                        if (null==doctorBeanList || doctorBeanList.size()<1){
                            smoothListView.setNoMoreData();
                        }
                    }
                });
            }
        });
    }

    /**
     *  中医或西医筛选
     */
    public void reLoadServer(final String leechcraft) {
        // Stored before fetching so that later refreshes and load-more requests keep this
        // leechcraft choice.
        mLeechcraft = leechcraft;
        curPage = 1;
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                doctorBeanList = ApiUtils.getDoctorList(1, leechcraft, mLocation, mKeshi, mKeyword, mHospital, mDisease);
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter = new DoctorListAdapter(mContext, smoothListView, doctorBeanList);
                        smoothListView.setAdapter(mAdapter);
                        //Listview下方筛选框的位置
                        filterViewPosition = smoothListView.getHeaderViewsCount() - 1;
                        smoothListView.stopRefresh();
                        if (null==doctorBeanList || doctorBeanList.size()<1){
                            smoothListView.setNoMoreData();
                        }
                    }
                });
            }
        });
    }

    // 列表的Item下Filter的悬浮顶部Margin
    private int filterViewTopMargin = 0;

    private View itemHeaderFilterView;

    /**
     *  医生列表适配器
     */
    class DoctorListAdapter extends SuperBaseAdapter<DoctorBean> {

        public DoctorListAdapter(Context context, AbsListView absListView, List<DoctorBean> dataSource) {
            super(context, absListView, dataSource);

        }

        @Override
        public BaseHolder<DoctorBean> getSpecialHolder() {
            return new SeekForDoctorHolder();
        }
    }


    /**
     *  广播接收者
     */
    public class IntenterBoradCastReceiver extends BroadcastReceiver {

        private NetworkInfo netInfo;
        private ConnectivityManager mConnectivityManager;
        /**
         * Blocks duplicate rebuilds when several connectivity broadcasts arrive before the first
         * one finishes; it is cleared on the UI thread after the rebuild.
         */
        private boolean isRebuildingFilter = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mConnectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = mConnectivityManager.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable()) {
                    // A rebuild is needed only when no filter data was obtained, either in init or
                    // by an earlier rebuild.
                    if (filterData == null && !isRebuildingFilter) {
                        isRebuildingFilter = true;
                        //断网后重连
                        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The four filter sections are loaded from ModelUtil on the pool
                                // thread and then passed to realFilterView.
                                filterData = new FilterData();
                                filterData.setLocation(ModelUtil.getLocationData());
                                filterData.setDepartment(ModelUtil.getDepartmentData());
                                filterData.setIllness(ModelUtil.getIllnessData());
                                filterData.setComposite(ModelUtil.getCompositeData());
                                realFilterView.setFilterData(mActivity, filterData);

                                UIUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isRebuildingFilter = false;
                                        // Once the filters exist again, page 1 is reloaded with
                                        // the current filter values.
                                        reLoadServer();
                                    }
                                });
                            }
                        });

                    }
                }
            }
        }
    }

    /**
     * 销毁接收者
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters once and then drops the reference, so a repeated onDestroy skips the
        // unregister call.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
