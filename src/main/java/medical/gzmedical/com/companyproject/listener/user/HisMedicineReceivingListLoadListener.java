/*
 * Pages through the medicine list for a fragment's pull-to-refresh list, sending only page and
 * pageSize to HisMedicineImplDao.getList with no status filter. onRefresh starts over at page 1,
 * and onLoadMore bumps the page counter before asking. The isLoadMore flag left by the latest of
 * these two calls decides whether onResponse appends the returned list or first clears the
 * adapter. Network or parse failures roll the counter back, so a failed page is requested again on
 * the next pull-up.
 */
package medical.gzmedical.com.companyproject.listener.user;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import medical.gzmedical.com.companyproject.adapter.user.HisMedicineAdapter;
import medical.gzmedical.com.companyproject.bean.user.HisMedicineImplDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.user.HisMedicineListResponseVo;
import medical.gzmedical.com.companyproject.ui.fragment.service.HisMedicineReceivingFragment;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class HisMedicineReceivingListLoadListener extends OkHttpClientManager.ResultCallback<String> implements XRecyclerView.LoadingListener {

    private int curPage = 1; //当前加载于第几页
    private int pageSize = 10;
    /**
     * Written by onRefresh and onLoadMore just before the request and read in both callbacks to
     * choose append, replace and rollback.
     */
    private boolean isLoadMore = false;
    private HisMedicineAdapter adapter;
    private HisMedicineReceivingFragment fragment;
    public HisMedicineReceivingListLoadListener(HisMedicineReceivingFragment fragment, HisMedicineAdapter adapter) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        LogUtils.e("//=====devtag=========>>>onRefresh" + curPage);
        isLoadMore = false;
        // The counter restarts so a later pull-up continues from page 2.
        curPage = 1;
        Map map = new HashMap<String, String>();
        map.put("page","1");
        map.put("pageSize",""+pageSize);
        HisMedicineImplDao.getList(map, this);
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Example: with curPage at 3 this sends page "4"; if that call fails, the counter returns
        // to 3.
        curPage++;
        LogUtils.e("//=====devtag=========>>onLoadMore" + curPage);
        Map map = new HashMap<String, String>();
        map.put("page",""+curPage);
        map.put("pageSize",""+pageSize);
        HisMedicineImplDao.getList(map, this);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.e("//=====devtag=========>>>onError");
        e.printStackTrace();
        // The same message is shown for every failure, whether the cause is network or server.
        UIUtils.centerToast("没有数据！");
        // A refresh sets the counter to 1 and never moves it, so only a load-more needs undoing.
        if (isLoadMore) {
            curPage--;
        }
        fragment.getmPrescripList().refreshComplete();
        fragment.getmPrescripList().loadMoreComplete();
    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        try {
            LogUtils.e("//=====devtag=========>>>" + response);
            HisMedicineListResponseVo hisMedicineResponseVo = gson.fromJson(response, HisMedicineListResponseVo.class);
            if (isLoadMore) {//上拉加载更多
                adapter.refreshDatas(hisMedicineResponseVo.getData().getList());
            } else {
                // Clearing before adding makes a refresh show only the first page's entries.
                adapter.getDataList().clear();
                adapter.refreshDatas(hisMedicineResponseVo.getData().getList());
            }
        } catch (Exception e) {
            LogUtils.e("//=====devtag=========>>>onResponse Error");
            // Malformed JSON counts as a failed page, so the increment is undone here too.
            if (isLoadMore) {
                curPage--;
            }
            e.printStackTrace();
        }
        // Placed after the try block, so both indicators stop on success and on a caught failure.
        fragment.getmPrescripList().refreshComplete();
        fragment.getmPrescripList().loadMoreComplete();
    }
}
