/*
 * Pages through the prescription list for an activity's pull-to-refresh list through
 * HisPrescriptionImplDao.getList. onRefresh asks for page 1 and onLoadMore for the page after the
 * current one; both send page and pageSize, with this object as the callback. onResponse uses the
 * isLoadMore flag to either append the page or clear the adapter and show it alone. onError rolls
 * back a load-more's page step, stops both indicators and shows the network-error string.
 */
package medical.gzmedical.com.companyproject.listener.user;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.user.HisPrescriptionAdapter;
import medical.gzmedical.com.companyproject.bean.user.HisPrescriptionImplDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.user.HisPrescriptionListResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisPrescriptionActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class HisPrescriptionListLoadListener extends OkHttpClientManager.ResultCallback<String> implements XRecyclerView.LoadingListener {

    private int curPage = 1; //当前加载于第几页
    private int pageSize = 10;
    /**
     * Records whether the latest request was a pull-up; the callbacks read it to choose append or
     * replace and whether to roll back.
     */
    private boolean isLoadMore = false;
    private HisPrescriptionAdapter adapter;
    private HisPrescriptionActivity activity;
    public HisPrescriptionListLoadListener(HisPrescriptionActivity activity, HisPrescriptionAdapter adapter) {
        this.adapter = adapter;
        this.activity=activity;
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        LogUtils.e("//=====devtag=========>>>onRefresh" + curPage);
        // Starting over at 1 makes the next onLoadMore request page 2.
        curPage = 1;
        Map map = new HashMap<String, String>();
        map.put("page","1");
        map.put("pageSize",""+pageSize);
        HisPrescriptionImplDao.getList(map, this);
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Bumped before the request: from 1 this sends page "2".
        curPage++;
        LogUtils.e("//=====devtag=========>>onLoadMore" + curPage);
        Map map = new HashMap<String, String>();
        map.put("page",""+curPage);
        map.put("pageSize",""+pageSize);
        HisPrescriptionImplDao.getList(map, this);
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
        // Undoing the bump means the same page is requested again on the next pull-up; a refresh
        // never moved the counter.
        if (isLoadMore) {
            curPage--;
        }
        activity.getmPrescripList().refreshComplete();
        activity.getmPrescripList().loadMoreComplete();
        // The toast comes after the indicators are stopped, with text from the web_error string
        // resource.
        UIUtils.toast(UIUtils.getString(R.string.web_error));

    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        try {
            LogUtils.e("//=====devtag=========>>>" + response);
            HisPrescriptionListResponseVo hisPrescriptionResponseVo = gson.fromJson(response, HisPrescriptionListResponseVo.class);
            if (isLoadMore) {//上拉加载更多
                adapter.refreshDatas(hisPrescriptionResponseVo.getData().getList());
            } else {
                // A refresh clears first, so only the first page's entries remain.
                adapter.getDataList().clear();
                adapter.refreshDatas(hisPrescriptionResponseVo.getData().getList());
            }

        } catch (Exception e) {
            // The exception is logged and swallowed, so the indicator reset below still runs.
            LogUtils.e("//=====devtag=========>>>onResponse Error");
            e.printStackTrace();

        }
        // Reached after success and after a caught failure, ending both indicators.
        activity.getmPrescripList().refreshComplete();
        activity.getmPrescripList().loadMoreComplete();
    }


}
