/*
 * Shows a list of waiting entries, one page of up to 10 items at a time. initData turns off
 * load-more and fetches page 1. The refresh listener resets curPage to 1 and fetches again. Each
 * successful fetch builds a new HisWaitingAdapter over the returned list. Both callbacks end the
 * list's refresh and load-more indicators.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.user.HisWaitingAdapter;
import medical.gzmedical.com.companyproject.model.user.HisWaitingListDataVo;
import medical.gzmedical.com.companyproject.model.user.HisWaitingListItemVo;
import medical.gzmedical.com.companyproject.model.user.HisWaitingListResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.FindNetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class HisWaitingActivity extends BaseActivity {
    @BindView(R.id.menu)
    TextView mMenu;
    @BindView(R.id.xrv_waitToSeeDoctorList)
    XRecyclerView mWaiToSeeDoctorList;
    /**
     * Page numbers start at 1. Nothing in this class moves curPage past 1, so refresh always asks
     * for the first page.
     */
    private int curPage = 1;
    /**
     * The page size is sent as a string with every request.
     */
    private int pageSize = 10;
    private HisWaitingAdapter adapter;
    private PopupWindow popupWindow;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_wait_to_see_the_doctor, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // Only pull-to-refresh stays on. Load-more is off, and onLoadMore does nothing.
        mWaiToSeeDoctorList.setLoadingMoreEnabled(false);
        getData();
    }

    @Override
    public void initListener() {
        mWaiToSeeDoctorList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 before fetching, so the list shows only the first
                // page again.
                curPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void getData() {
        // curPage and pageSize go to the server as strings. With the defaults, the request sends
        // "1" and "10".
        FindNetUtils.getWaiting(String.valueOf(curPage), String.valueOf(pageSize), new SuccessListener() {
            @Override
            public void onSuccess(String msg, Object object) {
                HisWaitingListResponseVo infos = (HisWaitingListResponseVo) object;
                if (infos != null) {
                    if (infos.getData() != null) {
                        HisWaitingListDataVo dataVo = infos.getData();
                        if (dataVo.getList() != null) {
                            setData(dataVo.getList());
                        }
                    }
                }
                // Both indicators are stopped after every success, even when the data is null and
                // the list is left unchanged.
                mWaiToSeeDoctorList.refreshComplete();
                mWaiToSeeDoctorList.loadMoreComplete();
            }

            @Override
            public void onFailed(String msg) {
                // A failure also stops both indicators so the refresh spinner does not hang. No
                // message is shown.
                mWaiToSeeDoctorList.refreshComplete();
                mWaiToSeeDoctorList.loadMoreComplete();
            }
        });
    }

    private void setData(List<HisWaitingListItemVo> list) {
        // An empty list shows a toast but still goes on to set an empty adapter, which clears any
        // rows shown earlier.
        if (list.size() == 0) {
            UIUtils.centerToast("暂无数据");
        }
        // A new adapter and layout manager are created on every fetch, which replaces the list
        // contents instead of adding to them.
        adapter = new HisWaitingAdapter(HisWaitingActivity.this, R.layout.item_wait_to_see_doctor, list);
        mWaiToSeeDoctorList.setLayoutManager(new MyLinearLayoutManager(HisWaitingActivity.this));
        mWaiToSeeDoctorList.setAdapter(adapter);
    }
}
