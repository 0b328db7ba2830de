/*
 * Shows a paged, filterable list of doctors. initServerData fetches the first page using only the
 * disease id from the launching intent, and initData hands that list to an adapter whose rows are
 * QYOnlineHolder views. Filter picks update the query fields and call reLoadServer, which restarts
 * at page 1 and swaps in a new adapter, while onLoadMore appends later pages. Both fetch on a pool
 * thread, apply results on the UI thread and use loadGeneration to drop stale results. A second
 * filter view, realFilterView, is shown over the list once the header filter row scrolls up to the
 * top, and a connectivity receiver builds missing filter data and reloads.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.listener.OnPatientSelectedListener;
import medical.gzmedical.com.companyproject.model.FilterData;
import medical.gzmedical.com.companyproject.model.FilterEntity;
import medical.gzmedical.com.companyproject.model.FilterTwoEntity;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.holder.QYOnlineHolder;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView6;
import medical.gzmedical.com.companyproject.ui.view.filterView.HeaderFilterView6;
import medical.gzmedical.com.companyproject.ui.view.smoothListView.SmoothListView;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.DensityUtil;
import medical.gzmedical.com.companyproject.utils.ModelUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * Serves as its own click listener for the back button and as the list's refresh and load-more
 * listener.
 */
public class QYOnlineActivity extends BaseActivity implements View.OnClickListener, SmoothListView.ISmoothListViewListener {
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.listView)
    SmoothListView smoothListView;
    @BindView(R.id.real_filterView)
    FilterView6 realFilterView;

    /**
     * Static, so it outlives instances. It must be set before a result with request code REQUEST_CODE_PATIENT
     * arrives, because onActivityResult calls it directly.
     */
    private static OnPatientSelectedListener onPatientListener;

    private HeaderFilterView6 headerFilterView;
    private View itemHeaderFilterView;
    private FilterData filterData;

    /**
     * Last page whose rows are in the adapter. reLoadServer resets it to 1, and onLoadMore
     * advances it only when a non-empty page arrives.
     */
    private int curPage = 1;
    /**
     * Bumped by each reLoadServer. Background loads capture it and drop their result if it has
     * changed by the time they reach the UI thread.
     */
    private int loadGeneration = 0;
    private Context mContext;
    private Activity mActivity;
    private QYDoctorListAdapter mAdapter;
    private List<DoctorBean> doctorBeanList;
    private String mLeechcraft = "";
    private String mLocation = "";
    private String mKeshi = "";
    private String mKeyword = "";
    private String mDisease = "";
    private String mHospital = "";
    private int filterViewTopMargin;
    private int mScreenHeight;
    /**
     * Only ever 0 here, so the sticky check fires when the header filter reaches the list's top
     * edge, and scroll targets use a 0 offset.
     */
    private int titleViewHeight = 0;
    /**
     * List position of the header filter row. It is recomputed as the last header index whenever
     * an adapter is set.
     */
    private int filterViewPosition = 4;
    private boolean isScrollIdle = true;
    private boolean isStickyTop = false;
    private boolean isSmooth = false;
    /**
     * Tab index last clicked in either filter view. After a header click, onScroll replays it once
     * the bar is pinned.
     */
    private int filterPosition = -1;
    private final int REQUEST_CODE_PATIENT = 1;
    /**
     * 监听网络状态变化的广播接收者
     */
    private BroadcastReceiver receiver;
    private AlertDialog loadingDialog;
    private int bigD = -2;
    private int smallD = -1;
    private int rightP = -1;
    private String who; //判断是为谁进入查找医生
    private String patientId;


    @Override
    public void init() {
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtil.getWindowHeight(this);
        // May be null here. The connectivity receiver then builds the filter data and reloads once
        // a network is available.
        filterData = SplashActivity.getFilterData();
        // Kept in a field so initServerData, reLoadServer and the receiver can show or dismiss the
        // same dialog.
        loadingDialog = DialogUtil.showLoading(this);
        // Unregistered in onDestroy.
        registerBroadrecevicer();
    }

    private void registerBroadrecevicer() {
        // 创建广播接收者对象
        receiver = new IntenterBoradCastReceiver();

        // 监听网络连接变化
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 动态注册广播
        registerReceiver(receiver, intentFilter);

    }

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_qyonline, null);
        // Must run before mTitle, smoothListView or realFilterView are used below, since they are
        // only filled by this binding.
        ButterKnife.bind(this, view);
        mTitle.setText("奇医在线");
        headerFilterView = new HeaderFilterView6(mActivity);
        // Given the list before initData reads its header count to locate the filter row.
        headerFilterView.fillView(new Object(), smoothListView);
        realFilterView.setFilterData(mActivity, filterData);
        // Stays hidden until onScroll finds that the header filter has reached the top.
        realFilterView.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // The intent's disease id becomes mDisease, so later reloads keep it until a disease is
        // picked in the filter.
        mDisease = getIntent().getStringExtra("disease_id");
        // First page with every other filter blank, matching the empty initial values of those
        // fields.
        doctorBeanList = ApiUtils.getDoctorList(curPage, "", "", "", "", "", mDisease);
        // Dismissed through runOnUiThread, so the dialog is touched on the UI thread whatever
        // thread runs this loader.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
            }
        });

        return LoadingPager.LoadedResult.SUCCESS;
    }


    @Override
    public void initData() {
        mAdapter = new QYDoctorListAdapter(mContext, smoothListView, doctorBeanList);
        smoothListView.setAdapter(mAdapter);
        // The last header is taken as the filter row. For example, with two headers,
        // filterViewPosition becomes 1.
        filterViewPosition = smoothListView.getHeaderViewsCount() - 1;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        // A header click only scrolls the filter row to the top and sets isSmooth; onScroll opens
        // the panel for filterPosition once the bar is pinned.
        headerFilterView.getFilterView().setOnFilterClickListener(new FilterView6.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                isSmooth = true;
                smoothListView.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, titleViewHeight));
            }
        });
        realFilterView.setOnFilterClickListener(new FilterView6.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                // realFilterView is already showing, so its panel opens at once; the scroll still
                // aligns the list under it.
                realFilterView.show(position);
                smoothListView.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, titleViewHeight));
            }
        });
        realFilterView.setOnItemLocationClickListener(new FilterView6.OnItemLocationClickListener() {
            @Override
            public void onItemLocationClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                // Only the right-hand entry's id is used. The reload starts again from page 1.
                mLocation = rightEntity.getId();
                reLoadServer();
            }
        });
        realFilterView.setOnItemDepartmentClickListener(new FilterView6.OnItemDepartmentClickListener() {
            @Override
            public void onItemDepartmentClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                mKeshi = rightEntity.getId();
                reLoadServer();
            }
        });
        // Composite picks change nothing in the query.
        realFilterView.setOnItemCompositeClickListener(new FilterView6.OnItemCompositeClickListener() {
            @Override
            public void onItemCompositeClick(FilterEntity composite) {
            }
        });
        // Records the department and right-hand positions so they can be restored with
        // setSelectPosition after a disease pick.
        realFilterView.setSelectPostionListener(new FilterView6.SelectPostionListener() {
            @Override
            public void OnSelectBigDepartmentLisener(int pos) {
                bigD = pos;
            }

            @Override
            public void OnSelectSmallDepartmentListener(int pos) {
                smallD = pos;
            }

            @Override
            public void OnSelectRightPosListener(int pos) {
                rightP = pos;
            }
        });
        realFilterView.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                // Only the second value is used, as the disease id; the first is ignored.
                mDisease = selecteItemValue2;
                reLoadServer();
                // Reapplies the recorded selection positions after starting the reload.
                realFilterView.setSelectPosition(bigD, smallD, rightP);
            }
        });
        smoothListView.setRefreshEnable(true);
        smoothListView.setLoadMoreEnable(true);
        smoothListView.setSmoothListViewListener(this);
        smoothListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Cached once found. getChildAt takes an index relative to the first visible row,
                // so with filterViewPosition 1 and firstVisibleItem 0 it reads child 1. An
                // out-of-range index gives null, and the lookup is tried again on the next scroll.
                if (itemHeaderFilterView == null)
                    itemHeaderFilterView = smoothListView.getChildAt(filterViewPosition - firstVisibleItem);
                if (itemHeaderFilterView != null)
                    filterViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderFilterView.getTop());
                // Pinned when the row's top is at or above the title height, or when the row has
                // scrolled out of view. For example, filterViewPosition 1 and firstVisibleItem 2
                // pin it whatever the stale margin says.
                if (filterViewTopMargin <= titleViewHeight || firstVisibleItem > filterViewPosition) {
                    isStickyTop = true;
                    realFilterView.setVisibility(View.VISIBLE);
                } else {
                    isStickyTop = false;
                    realFilterView.setVisibility(View.GONE);
                }
                // One-shot: the pending panel from a header click opens only on the first scroll
                // event that finds the bar pinned.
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
            case R.id.exist:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        reLoadServer();
    }

    @Override
    public void onLoadMore() {
        // Both values are captured before the fetch. If two load-mores start at curPage 1, both
        // ask for page 2; the first to land sets curPage to 2, and the second fails the page check
        // below and is dropped.
        final int page = curPage + 1;
        final int generation = loadGeneration;
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // The next page is requested; curPage advances only when it arrives, so on an
                // empty or null result the next load asks for the same page again.
                final List<DoctorBean> pageList = ApiUtils.getDoctorList(page, mLeechcraft, mLocation, mKeshi, mKeyword, mHospital, mDisease);
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the page if a reload started meanwhile or another load already
                        // appended this page.
                        if (generation != loadGeneration || page != curPage + 1) {
                            smoothListView.stopLoadMore();
                            return;
                        }
                        // On an empty or null page, curPage stays put and the list is marked as
                        // having no more data.
                        if (pageList != null && pageList.size() > 0) {
                            curPage = page;
                            mAdapter.mDataSource.addAll(pageList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            smoothListView.stopLoadMore();
                            smoothListView.setNoMoreData();
                        }
                        smoothListView.stopLoadMore();
                    }
                });
            }
        });
    }

    public void reLoadServer() {
        // Shows the dialog and resets the page before the fetch, so an onLoadMore started after
        // this point asks for page 2 of the new query.
        loadingDialog.show();
        curPage = 1;
        final int generation = ++loadGeneration;
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<DoctorBean> firstPage = ApiUtils.getDoctorList(1, mLeechcraft, mLocation, mKeshi, mKeyword, mHospital, mDisease);
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A newer reload has started, so this result is dropped and the dialog is
                        // left for that load to dismiss.
                        if (generation != loadGeneration) {
                            return;
                        }
                        doctorBeanList = firstPage;
                        // A fresh adapter replaces the old one instead of refilling it, so the
                        // filter row position is recomputed from the header count.
                        mAdapter = new QYDoctorListAdapter(mContext, smoothListView, doctorBeanList);
                        smoothListView.setAdapter(mAdapter);
                        filterViewPosition = smoothListView.getHeaderViewsCount() - 1;
                        smoothListView.stopRefresh();
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // The static listener is cleared so it does not outlive this activity.
        onPatientListener = null;
    }

    //动态广播
    public class IntenterBoradCastReceiver extends BroadcastReceiver {

        private ConnectivityManager mConnectivityManager;
        private NetworkInfo netInfo;

        @Override
        public void onReceive(Context context, Intent intent) {
            //判断是否为网络状态变化的广播
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                //mConnectivityManager:链接管理者对象
                mConnectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                //netInfo:代表是否联网
                netInfo = mConnectivityManager.getActiveNetworkInfo();
                //判断是否联网了
                if (netInfo != null && netInfo.isAvailable()) {
                    // Only builds data when it is missing. Once filterData is assigned, later
                    // connectivity broadcasts do nothing here.
                    if (filterData == null) {
                        loadingDialog.show();
                        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The four filter lists are loaded from ModelUtil on the pool
                                // thread, and the reload is then posted to the UI thread.
                                filterData = new FilterData();
                                filterData.setLocation(ModelUtil.getLocationData());
                                filterData.setDepartment(ModelUtil.getDepartmentData());
                                filterData.setIllness(ModelUtil.getIllnessData());
                                filterData.setComposite(ModelUtil.getCompositeData());
                                realFilterView.setFilterData(mActivity, filterData);
                                UIUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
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
     * Feeds DoctorBean rows to SuperBaseAdapter, which renders each through a QYOnlineHolder bound
     * to this activity.
     */
    private class QYDoctorListAdapter extends SuperBaseAdapter<DoctorBean> {

        public QYDoctorListAdapter(Context context, AbsListView absListView, List<DoctorBean> dataSource) {
            super(context, absListView, dataSource);
        }

        @Override
        public BaseHolder<DoctorBean> getSpecialHolder() {
            return new QYOnlineHolder(QYOnlineActivity.this);
        }
    }

    /**
     * Replaces any earlier listener; it stays set until onDestroy clears it.
     */
    public static void setOnPatientListener(OnPatientSelectedListener Listener) {
        onPatientListener = Listener;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Only results carrying data for request code REQUEST_CODE_PATIENT are handled. The patient name and
            // id are passed on together.
            if (requestCode == REQUEST_CODE_PATIENT) {
                who = data.getStringExtra("patientName");
                patientId = data.getStringExtra("patientId");
                // If no listener is set, the patient is still stored in who and patientId but not
                // passed on.
                if (onPatientListener != null) {
                    onPatientListener.getPatient(patientId, who);
                }
            }
        }
    }


}
