/*
 * Drives paged loading of the doctor's-advice list in HisAdviceActivity. It is both the
 * XRecyclerView's pull-to-refresh and load-more listener and the network callback for the requests
 * it starts. curPage and isLoadMore are shared between the trigger methods and the reply methods.
 * Each trigger sets them before calling HisAdviceImplDao.getList, and the reply uses isLoadMore to
 * choose between appending and replacing the adapter's rows.
 */
package medical.gzmedical.com.companyproject.listener.user;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import medical.gzmedical.com.companyproject.adapter.user.HisAdviceAdapter;
import medical.gzmedical.com.companyproject.bean.user.HisAdviceImplDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.user.HisAdviceListResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisAdviceActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class HisAdviceListLoadListener extends OkHttpClientManager.ResultCallback<String> implements XRecyclerView.LoadingListener
{
    /**
     * The page most recently requested. It starts at 1 and is rolled back when a load-more fails.
     */
    private int curPage = 1;
    private int pageSize = 10;

    private HisAdviceAdapter adapter;
    private HisAdviceActivity activity;

    /**
     * Set by whichever trigger ran last and read by the reply. A true value means append, and a
     * false value means replace.
     */
    private boolean isLoadMore = false;
    public HisAdviceListLoadListener(HisAdviceActivity activity,HisAdviceAdapter adapter)
    {
        this.adapter = adapter;
        this.activity = activity;
    }
    @Override
    public void onRefresh()
    {
        LogUtils.e("//=====tester=========>>>"+"onRefresh"+curPage);
        isLoadMore = false;
        // Refresh always restarts at page 1, whatever has already been loaded.
        curPage = 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "1");
        params.put("pageSize", ""+pageSize);

        HisAdviceImplDao.getList(params,HisAdviceListLoadListener.this);
    }

    @Override
    public void onLoadMore()
    {
        isLoadMore = true;
        // The page number is advanced before the request is sent. For example, with pages 1 and 2
        // shown, curPage becomes 3.
        curPage++;
        LogUtils.e("//=====tester=========>>"+"onLoadMore"+curPage);
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", ""+curPage);
        params.put("pageSize", ""+pageSize);

        HisAdviceImplDao.getList(params,HisAdviceListLoadListener.this);
    }

    @Override
    public void onError(Request request, Exception e)
    {
        LogUtils.e("//=====tester=========>>"+"onError"+e.getMessage());
        e.printStackTrace();
        UIUtils.centerToast("没有数据！");
        if (isLoadMore)
        {
            // The increment is undone, so the next load-more asks for the same page again. For
            // example, a failed page 3 returns curPage to 2.
            curPage--;
        }
        // Both indicators are stopped because either trigger may have started this request.
        activity.getmDoctorsAdviseList().refreshComplete();
        activity.getmDoctorsAdviseList().loadMoreComplete();
    }

    @Override
    public void onResponse(String response)
    {
        Gson gson = new Gson();
        try
        {
            LogUtils.e("//=====tester=========>>>"+response);
            HisAdviceListResponseVo responseVo = gson.fromJson(response, HisAdviceListResponseVo.class);
            if (isLoadMore)
            {
                // New rows are appended after the ones already shown.
                adapter.refreshDatas(responseVo.getData().getList());
            }
            else
            {
                // A refresh discards existing rows before adding page 1.
                adapter.getDataList().clear();
                adapter.refreshDatas(responseVo.getData().getList());
            }
        }
        catch (Exception e)
        {
            LogUtils.e("//=====tester=========>>>"+"onResponse Error");
            e.printStackTrace();
            if (isLoadMore)
            {
                // A reply that cannot be parsed is treated like a failed load-more and rolls the
                // page back.
                curPage--;
            }
        }

        activity.getmDoctorsAdviseList().refreshComplete();
        activity.getmDoctorsAdviseList().loadMoreComplete();
    }
}
