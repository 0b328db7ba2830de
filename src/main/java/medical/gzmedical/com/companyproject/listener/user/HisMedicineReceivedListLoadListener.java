/*
 * Pages through the medicine list, filtered by receive_status "1", for a fragment's
 * pull-to-refresh list. onRefresh restarts at page 1 and onLoadMore moves to the next page; both
 * send page, pageSize and receive_status to HisMedicineImplDao.getList with this object as the
 * callback. The isLoadMore flag, set by whichever of the two ran last, tells onResponse whether to
 * append the returned list or replace the adapter's rows. Failures step the page counter back, so
 * the same page is asked for on the next pull-up.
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
import medical.gzmedical.com.companyproject.ui.fragment.service.HisMedicineReceivedFragment;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class HisMedicineReceivedListLoadListener extends OkHttpClientManager.ResultCallback<String> implements XRecyclerView.LoadingListener {

    private int curPage = 1; //当前加载于第几页
    private int pageSize = 10;
    /**
     * Set before each request and read when the answer arrives; it holds the kind of the most
     * recent request.
     */
    private boolean isLoadMore = false;
    private HisMedicineAdapter adapter;
    private HisMedicineReceivedFragment fragment;
    public HisMedicineReceivedListLoadListener(HisMedicineReceivedFragment fragment, HisMedicineAdapter adapter) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        LogUtils.e("//=====devtag=========>>>onRefresh" + curPage);
        isLoadMore = false;
        // Reset to 1 so that the next onLoadMore asks for page 2.
        curPage = 1;
        Map map = new HashMap<String, String>();
        map.put("page","1");
        map.put("pageSize",""+pageSize);
        map.put("receive_status","1");
        HisMedicineImplDao.getList(map, this);
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Incremented before sending: after a refresh curPage is 1, so this requests page "2", and
        // a failure brings it back to 1.
        curPage++;
        LogUtils.e("//=====devtag=========>>onLoadMore" + curPage);
        Map map = new HashMap<String, String>();
        map.put("page",""+curPage);
        map.put("pageSize",""+pageSize);
        map.put("receive_status","1");
        HisMedicineImplDao.getList(map, this);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.e("//=====devtag=========>>>onError");
        e.printStackTrace();
        // Only a load-more moved the counter, so only a load-more is undone; a refresh has already
        // set it to 1.
        if (isLoadMore) {
            curPage--;
        }
        // This toast appears for every error, whatever its cause.
        UIUtils.centerToast("没有数据！");
        fragment.getmPrescripList().refreshComplete();
        fragment.getmPrescripList().loadMoreComplete();
    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        try {
            LogUtils.e("//=====devtag=========>>>" +response);
            HisMedicineListResponseVo hisMedicineResponseVo = gson.fromJson(response, HisMedicineListResponseVo.class);
            // The else branch clears first, so a refresh's page 1 takes the place of all earlier
            // rows.
            if (isLoadMore) {//上拉加载更多
                adapter.refreshDatas(hisMedicineResponseVo.getData().getList());
            } else {
                adapter.getDataList().clear();
                adapter.refreshDatas(hisMedicineResponseVo.getData().getList());
            }

        } catch (Exception e) {
            LogUtils.e("//=====devtag=========>>>onResponse Error");
            e.printStackTrace();
            // A parse failure also undoes the increment, so the next pull-up retries the same
            // page.
            if (isLoadMore) {
                curPage--;
            }
        }
        // Runs after success and after a caught failure alike, ending both indicators.
        fragment.getmPrescripList().refreshComplete();
        fragment.getmPrescripList().loadMoreComplete();
    }
}
