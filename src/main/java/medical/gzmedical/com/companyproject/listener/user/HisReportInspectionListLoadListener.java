/*
 * Pages through the report list requested with type "0" for a fragment's pull-to-refresh list.
 * onRefresh asks for page 1 and onLoadMore for the next page; both send page, pageSize and type to
 * HisReportImplDao.getList with this object as the callback. The isLoadMore flag left by the
 * latest of these calls makes onResponse either append the page or clear the adapter first.
 * onError rolls back a pull-up's page bump and stops the fragment's indicators, with no message
 * shown.
 */
package medical.gzmedical.com.companyproject.listener.user;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import medical.gzmedical.com.companyproject.adapter.user.HisReportInspectionAdapter;
import medical.gzmedical.com.companyproject.bean.user.HisReportImplDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.user.HisReportInspectionListResponseVo;
import medical.gzmedical.com.companyproject.ui.fragment.service.HisReportInspectionFragment;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class HisReportInspectionListLoadListener extends OkHttpClientManager.ResultCallback<String> implements XRecyclerView.LoadingListener {

    private int curPage = 1; //当前加载于第几页
    private int pageSize = 10;
    /**
     * Written just before each request and read when the answer arrives, to pick append or replace
     * and whether to roll back.
     */
    private boolean isLoadMore = false;
    private HisReportInspectionAdapter adapter;
    private HisReportInspectionFragment fragment;
    public HisReportInspectionListLoadListener(HisReportInspectionFragment fragment, HisReportInspectionAdapter adapter) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        LogUtils.e("//=====devtag=========>>>onRefresh" + curPage);
        // Starting over at 1 makes the next onLoadMore ask for page 2.
        curPage = 1;
        Map map = new HashMap<String, String>();
        map.put("page","1");
        map.put("pageSize",""+pageSize);
        // Type "0" distinguishes this list from the checking list, which sends "1" to the same
        // HisReportImplDao.getList.
        map.put("type","0");
        HisReportImplDao.getList(map, this);
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Example: with curPage at 2 this sends page "3"; a failure returns it to 2.
        curPage++;
        LogUtils.e("//=====devtag=========>>onLoadMore" + curPage);
        Map map = new HashMap<String, String>();
        map.put("page",""+curPage);
        map.put("pageSize",""+pageSize);
        map.put("type","0");
        HisReportImplDao.getList(map, this);
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
        // A refresh never moves the counter, so only a pull-up is undone and the same page can be
        // retried.
        if (isLoadMore) {
            curPage--;
        }
        fragment.getmReportList().refreshComplete();
        fragment.getmReportList().loadMoreComplete();

    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        try {
            LogUtils.e("//=====devtag=========>>>" + response);
            HisReportInspectionListResponseVo reportResponseVo = gson.fromJson(response, HisReportInspectionListResponseVo.class);
            if (isLoadMore) {//上拉加载更多
                adapter.refreshDatas(reportResponseVo.getData().getList());
            } else {
                // Clearing before adding leaves only the first page's entries after a refresh.
                adapter.getDataList().clear();
                adapter.refreshDatas(reportResponseVo.getData().getList());
            }

        } catch (Exception e) {
            // Logged and swallowed, so the indicator reset below still runs.
            LogUtils.e("//=====devtag=========>>>onResponse Error");
            e.printStackTrace();

        }
        // Placed after the try block so both indicators stop on success and on a caught failure.
        fragment.getmReportList().refreshComplete();
        fragment.getmReportList().loadMoreComplete();
    }
}
