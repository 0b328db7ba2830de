/*
 * Shows a doctor list in a SmoothListView whose header carries a filter bar, plus a floating copy
 * of that bar (realFilterView) that appears whenever the header bar reaches the top.
 * initSuccessView inflates the layout, binds the views and adds the header. initData and
 * initListener use those views, so they must run after it. The scroll listener decides whether the
 * bar is sticky from the header row's position. isSmooth and filterPosition carry a click on the
 * header bar over to the floating bar once the scroll brings it to the top. Pull-to-refresh and
 * load-more only close their indicators after a delay.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.listViewBean.SearchDoctorBean;
import medical.gzmedical.com.companyproject.model.FilterData;
import medical.gzmedical.com.companyproject.model.FilterEntity;
import medical.gzmedical.com.companyproject.model.FilterTwoEntity;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.holder.SearchDoctorHolder;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView6;
import medical.gzmedical.com.companyproject.ui.view.filterView.HeaderFilterView6;
import medical.gzmedical.com.companyproject.ui.view.smoothListView.SmoothListView;
import medical.gzmedical.com.companyproject.utils.DensityUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class SearchAllDoctorActivity extends BaseActivity implements View.OnClickListener, SmoothListView.ISmoothListViewListener {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.listView)
    SmoothListView smoothListView;
    @BindView(R.id.real_filterView)
    FilterView6 realFilterView;
    Context mContext;
    Activity mActivity;

    DoctorListAdapter mAdapter;


    int mScreenHeight;
    /**
     * Height in dip of the area the filter bar sticks beneath; at 0 the bar sticks at the list's
     * very top, and scroll offsets convert to 0 px.
     */
    int titleViewHeight = 0;
    /**
     * List position of the header filter row; initData replaces the 4 with the index of the last
     * header view.
     */
    int filterViewPosition = 4; // 默认的筛选栏位置
    /**
     * Top of the header filter row in dip, refreshed on every scroll once that row has been found.
     */
    int filterViewTopMargin; // 矫正偏移位置
    /**
     * True while the list is not scrolling, as reported by onScrollStateChanged.
     */
    boolean isScrollIdle = true;
    boolean isStickyTop = false;
    /**
     * Set by a click on the header bar and cleared once the bar is sticky, so the chosen tab opens
     * on the floating bar only after the scroll has brought it up.
     */
    boolean isSmooth = false;
    HeaderFilterView6 headerFilterView; // 添加加筛选栏
    /**
     * Cached row view of the header filter bar, looked up the first time it appears among the
     * list's children.
     */
    View itemHeaderFilterView; // Item的筛选栏
    /**
     * Tab index last clicked on either filter bar; it stays -1 until the first click.
     */
    int filterPosition = -1;
    FilterData filterData;


    @Override
    public void init() {
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtil.getWindowHeight(SearchAllDoctorActivity.this);
        // Filter options come from static data held by the splash screen and are handed to
        // realFilterView in initSuccessView.
        filterData = SplashActivity.getFilterData();
    }

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_select_doctor, null);
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this, view);
        mTitle.setText("私人医生");
        // 添加头部
        headerFilterView = new HeaderFilterView6(SearchAllDoctorActivity.this);
        // Adds the filter bar as a list header; initData later reads its row index back from the
        // header count.
        headerFilterView.fillView(new Object(), smoothListView);
        // 设置筛选数据源
        realFilterView.setFilterData(mActivity, filterData);
        // Stays hidden until the scroll listener finds the header bar at or above the top.
        realFilterView.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        // Created here, after initSuccessView, because it needs the bound smoothListView.
        mAdapter = new DoctorListAdapter(SearchAllDoctorActivity.this, smoothListView, null);
        smoothListView.setAdapter(mAdapter);
        // The filter bar is taken to be the last header, so with two headers filterViewPosition
        // becomes 1; all the sticky logic in onScroll depends on this index.
        filterViewPosition = smoothListView.getHeaderViewsCount() - 1;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);

        // 列表筛选栏
        headerFilterView.getFilterView().setOnFilterClickListener(new FilterView6.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) { // 平滑偏移
                // Remembers the tab but does not open it yet; onScroll opens it on the floating
                // bar once that bar becomes sticky.
                filterPosition = position;
                isSmooth = true;

                // Scrolls the header row up to titleViewHeight dip from the top, which makes the
                // bar sticky and triggers the deferred show.
                smoothListView.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, titleViewHeight));
            }
        });

        // 漂浮筛选栏
        realFilterView.setOnFilterClickListener(new FilterView6.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) { // 平滑偏移
                filterPosition = position;
                // The floating bar is already at the top, so the tab opens at once; the scroll
                // only keeps the list aligned beneath it.
                realFilterView.show(position);
                smoothListView.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, titleViewHeight));

            }
        });
        realFilterView.setOnItemLocationClickListener(new FilterView6.OnItemLocationClickListener() {
            @Override
            public void onItemLocationClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {

            }
        });
        realFilterView.setOnItemDepartmentClickListener(new FilterView6.OnItemDepartmentClickListener() {
            @Override
            public void onItemDepartmentClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
            }
        });
        realFilterView.setOnItemIllnessClickListener(new FilterView6.OnItemIllnessClickListener() {
            @Override
            public void onItemIllnessClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
            }
        });
        realFilterView.setOnItemCompositeClickListener(new FilterView6.OnItemCompositeClickListener() {
            @Override
            public void onItemCompositeClick(FilterEntity entity) {
            }
        });

        smoothListView.setRefreshEnable(true);
        smoothListView.setLoadMoreEnable(true);
        smoothListView.setSmoothListViewListener(this);
        smoothListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
            @Override
            public void onSmoothScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // getChildAt indexes visible children only, so the header row's index is its list
                // position minus firstVisibleItem: with filterViewPosition 1 and first visible 0
                // that is child 1. An out-of-range index gives null, and the lookup is tried again
                // on the next scroll.
                if (null == itemHeaderFilterView) {
                    itemHeaderFilterView = smoothListView.getChildAt(filterViewPosition - firstVisibleItem);
                }
                if (null != itemHeaderFilterView) {
                    // getTop is in pixels; converting it to dip makes it comparable with
                    // titleViewHeight.
                    filterViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderFilterView.getTop());
                }
                // Sticky when the bar's top has reached the title height, or when the first
                // visible item is already beyond the bar row.
                if (filterViewTopMargin <= titleViewHeight || firstVisibleItem > filterViewPosition) {
                    isStickyTop = true;
                    realFilterView.setVisibility(View.VISIBLE);
                } else {
                    isStickyTop = false;
                    realFilterView.setVisibility(View.GONE);
                }
                // Completes a header-bar click by opening the chosen tab on the floating bar once
                // it is showing, and does so only once per click.
                if (isSmooth && isStickyTop) {
                    isSmooth = false;
                    realFilterView.show(filterPosition);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel and keeps the activity; a later back press
        // leaves.
        if (realFilterView.isShowing()) {
            realFilterView.resetAllStatus();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onRefresh() {
        // The Handler binds to the calling thread's looper; 2000 ms later it closes the refresh
        // header and sets its time label, without reloading any data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothListView.stopRefresh();
                smoothListView.setRefreshTime("刚刚");
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Same delayed close as onRefresh, this time for the load-more footer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothListView.stopLoadMore();
            }
        }, 2000);
    }

    class DoctorListAdapter extends SuperBaseAdapter<SearchDoctorBean> {

        public DoctorListAdapter(Context context, AbsListView listView, List<SearchDoctorBean> dataSource) {
            super(context, listView, dataSource);
        }

        @Override
        public BaseHolder<SearchDoctorBean> getSpecialHolder() {
            SearchDoctorHolder holder = new SearchDoctorHolder();
            holder.setDataAndRefreshHolderView(SearchAllDoctorActivity.this, null);
            return holder;
        }
    }


}
