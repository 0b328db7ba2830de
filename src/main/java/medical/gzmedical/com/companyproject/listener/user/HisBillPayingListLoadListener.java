/*
 * Pages through bills of type 1 for HisBillPayingFragment. It acts both as the list's refresh and
 * load-more listener and as the callback for the HisBillImplDao.getList requests it sends. The
 * triggers set curPage and isLoadMore, and the reply methods read them to choose between appending
 * and replacing rows and to roll back a failed load-more.
 */
package medical.gzmedical.com.companyproject.listener.user;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import medical.gzmedical.com.companyproject.adapter.user.HisBillAdapter;
import medical.gzmedical.com.companyproject.bean.user.HisBillImplDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.user.HisBillListResponseVo;
import medical.gzmedical.com.companyproject.ui.fragment.service.HisBillPayingFragment;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class HisBillPayingListLoadListener extends OkHttpClientManager.ResultCallback<String> implements XRecyclerView.LoadingListener
{
    /**
     * The page last requested. Refresh resets it to 1, load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int curPage = 1;
    private int pageSize = 10;
    /**
     * The value sent as "type" on each request, selecting which bills are listed.
     */
    private int type = 1;
    private HisBillAdapter adapter;
    private HisBillPayingFragment fragment;
    /**
     * True while the pending request is a load-more. The reply uses it to append rather than
     * replace.
     */
    private boolean isLoadMore = false;
    public HisBillPayingListLoadListener(HisBillPayingFragment fragment,HisBillAdapter adapter)
    {
        this.adapter = adapter;
        this.fragment = fragment;
    }
    @Override
    public void onRefresh()
    {
        isLoadMore = false;
        curPage = 1;
        LogUtils.e("//=====tester=========>>>"+"onRefresh"+curPage);
        Map<String, String> params = new HashMap<String, String>();
        // Refresh requests page 1 as a literal, in step with the reset curPage.
        params.put("page", "1");
        params.put("type", ""+type);
        params.put("pageSize", ""+pageSize);

        HisBillImplDao.getList(params,HisBillPayingListLoadListener.this);
    }

    @Override
    public void onLoadMore()
    {
        isLoadMore = true;
        // The counter is raised before the request. For example, with page 1 shown, the next
        // request is page 2.
        curPage++;
        LogUtils.e("//=====tester=========>>"+"onLoadMore"+curPage);
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", ""+curPage);
        params.put("type", ""+type);
        params.put("pageSize", ""+pageSize);

        HisBillImplDao.getList(params,HisBillPayingListLoadListener.this);
    }

    @Override
    public void onError(Request request, Exception e)
    {
        // Errors are printed, and no message is shown to the user.
        e.printStackTrace();
        if (isLoadMore)
        {
            // Undoing the increment means the next load-more asks for the failed page again. For
            // example, a failed page 2 returns curPage to 1.
            curPage--;
        }
        // Both indicators are stopped since either kind of load may be pending.
        fragment.getmWaitForPayList().refreshComplete();
        fragment.getmWaitForPayList().loadMoreComplete();
    }

    @Override
    public void onResponse(String response)
    {
        Gson gson = new Gson();
        try
        {
            LogUtils.e("//=====tester=========>>>"+response);
            HisBillListResponseVo responseVo = gson.fromJson(response, HisBillListResponseVo.class);
            if (isLoadMore)
            {
                // A load-more adds the new page after the rows already listed.
                adapter.refreshDatas(responseVo.getData().getList());
            }
            else
            {
                // A refresh removes the old rows so page 1 replaces them.
                adapter.getDataList().clear();
                adapter.refreshDatas(responseVo.getData().getList());
            }
        }
        catch (Exception e)
        {
            LogUtils.e("//=====tester=========>>>"+"onResponse Error");
            if (isLoadMore)
            {
                // A reply that fails to parse on a load-more is rolled back like a network error.
                curPage--;
            }
            e.printStackTrace();
        }
        // Runs after success or failure, so the list's indicators always stop.
        fragment.getmWaitForPayList().refreshComplete();
        fragment.getmWaitForPayList().loadMoreComplete();
    }
}
