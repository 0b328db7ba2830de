/*
 * Shows a paged doctor ranking list whose title and category come from the launching intent's type
 * and cat_id extras. initData asks for page 1. The refresh and load-more callbacks call
 * getRankingList again with curPage and the shared catId. The response either rebuilds the adapter
 * (page 1) or is handed to it as a further page. curPage, isAll and the loading dialog are shared
 * by the request, its callbacks and setData, so a page number is advanced before its request and
 * rolled back if that request fails.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.HospitalRankingListAdapter;
import medical.gzmedical.com.companyproject.adapter.wrapper.HeaderAndFooterWrapper;
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 排行榜
 */
public class HospitalRankingListActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    XRecyclerView mHospitalRankingList;
    private HospitalRankingListAdapter adapter;
    private String rankingType = "";
    /**
     * 1-based page of the latest request; setData reads it to tell the first page from later ones.
     */
    private int curPage = 1;
    private AlertDialog dialog;
    private String catId = "";
    private int pageTotal = 0;
    /**
     * Set once the server returns no list or a page ending with the doctor already shown last. It
     * blocks further load-more until a refresh clears it.
     */
    private boolean isAll = false;

    @Override
    protected View initSuccessView() {
        View v = View.inflate(HospitalRankingListActivity.this, R.layout.activity_hospital_ranking_list, null);
        ButterKnife.bind(this, v);
        catId = getIntent().getStringExtra("cat_id");
        rankingType = getIntent().getStringExtra("type");
        return v;
    }

    @Override
    public void initData() {
        mTitle.setText(rankingType + "医生排行榜");
        // A null or empty cat_id becomes "", so catId is never null after this.
        if (!UIUtils.isNotNullOrEmptyText(catId)) {
            catId = "";
        }
        getRankingList(curPage, catId);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(v -> finish());
        mHospitalRankingList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and re-enables paging, so setData builds a fresh
                // adapter.
                curPage = 1;
                isAll = false;
                getRankingList(curPage, catId);
            }

            @Override
            public void onLoadMore() {
                if (!isAll) {
                    curPage += 1;
                    getRankingList(curPage, catId);
                } else {
                    // Nothing left to fetch: only stop the spinners so the list does not stay in
                    // its loading state.
                    mHospitalRankingList.refreshComplete();
                    mHospitalRankingList.loadMoreComplete();
                }
            }
        });
    }

    /**
     * 网络请求
     *
     * @param catId
     */

    private void getRankingList(int curPage, String catId) {
        // The first page-1 request creates the dialog through DialogUtil.showLoading; every other
        // call re-shows the dialog kept in the field.
        if (curPage == 1 && dialog == null) {
            dialog = DialogUtil.showLoading(this);
        } else {
            dialog.show();
        }
        CommontNetMethod.getReturnResult("http://api.medical-app.example/api/doctor_list/doctor_listnew", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("page", String.valueOf(curPage)),
                new OkHttpClientManager.Param("cat_id", catId)
        }, FindDoctorBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object data) {
                FindDoctorBean result = (FindDoctorBean) data;
                if (result == null || result.getDoctor_list() == null) {//无数据代表上拉加载完成
                    isAll = true;
                    mHospitalRankingList.setNoMore(true);
                    UIUtils.centerToast("没有更多数据");
                } else {//有数据
                    // Treats a page whose last doctor id equals (by ==) the last id already in the
                    // adapter as a repeat, so nothing is added. For example, a shown list ending
                    // at id 57 and a response ending at 57 means the end was reached.
                    if (adapter != null && adapter.getDataList() != null && adapter.getDataList().size() > 0 &&
                            result.getDoctor_list().size() > 0 && adapter.getDataList().get(adapter.getDataList().size() - 1).getId() == result.getDoctor_list().get(result.getDoctor_list().size() - 1).getId()) {
                        isAll = true;
                        mHospitalRankingList.setNoMore(true);
                        UIUtils.centerToast("没有更多数据");
                    } else {
                        setData(result.getDoctor_list());
                        mHospitalRankingList.loadMoreComplete();
                    }
                }
                // Runs on both branches so a pull-to-refresh spinner ends whether or not data
                // arrived.
                mHospitalRankingList.refreshComplete();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.toast(errorMessage);
                // curPage here is the parameter captured for this request, so a failed page 3 sets
                // the field back to 2. The next load-more then asks for page 3 again. Page 1 is
                // never lowered.
                if (curPage > 1) {
                    HospitalRankingListActivity.this.curPage = curPage - 1;
                }
                mHospitalRankingList.refreshComplete();
                mHospitalRankingList.loadMoreComplete();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void setData(List<FindDoctorBean.DoctorList> rankingDoctors) {
        if (curPage == 1) {
            // Page 1 replaces the whole adapter, layout manager and header wrapper, so a refresh
            // discards earlier pages.
            adapter = new HospitalRankingListAdapter(this, R.layout.item_hospital_ranking_list, rankingDoctors);
            mHospitalRankingList.setLayoutManager(new MyLinearLayoutManager(this));
            View header = View.inflate(this, R.layout.header_star_hospital, null);
            HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
            headerAndFooterWrapper.addHeaderView(header);
            mHospitalRankingList.setAdapter(headerAndFooterWrapper);
            mHospitalRankingList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
            // Clicking an item sends that doctor's entry to the detail screen under the dataList
            // extra.
            adapter.setOnItemClickLitener((view, current, data) -> {

                FindDoctorBean.DoctorList mDoctorData = (FindDoctorBean.DoctorList) data;

                Intent intent = new Intent(HospitalRankingListActivity.this, WenZhenDoctorDetailActivity.class);
                intent.putExtra("dataList",mDoctorData);
                startActivity(intent);

            });
        } else {
            // Later pages go to the existing adapter, so page 1 must have succeeded before any
            // later page arrives.
            adapter.refreshDatas(rankingDoctors);
        }
    }
}
