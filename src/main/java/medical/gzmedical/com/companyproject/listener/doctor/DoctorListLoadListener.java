/*
 * Drives paging for the doctor list. Pull to refresh goes back to page 1 and sends a request
 * through DoctorImplDao, handled by a DoctorListRefreshCallback. Load more asks for the next page,
 * handled by a DoctorListLoadMoreCallback. Before each request the page number is written into the
 * activity's shared filter map under the key page, so the map holds the page of the latest request
 * sent from here.
 */
package medical.gzmedical.com.companyproject.listener.doctor;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;

import medical.gzmedical.com.companyproject.adapter.doctor.DoctorItemAdapter;
import medical.gzmedical.com.companyproject.bean.doctor.DoctorImplDao;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.ToSelectDoctorActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class DoctorListLoadListener implements XRecyclerView.LoadingListener {
    /**
     * The last page asked for; it starts at 1 and only the two loading methods change it.
     */
    private int curPage = 1;//当前页
    private DoctorItemAdapter adapter;//持有适配器
    private ToSelectDoctorActivity activity;//持有activity对象

    /**
     * 构造函数
     * @param activity 持有activity对象
     * @param adapter 持有适配器
     */
    public DoctorListLoadListener(ToSelectDoctorActivity activity, DoctorItemAdapter adapter) {
        this.adapter = adapter;
        this.activity = activity;
    }

    /**
     * 刷新操作
     */
    @Override
    public void onRefresh() {
        LogUtils.e("//=====zhangsan=========>>>onRefresh" + curPage);
        curPage = 1;//刷新后从第一页重新计数
        DoctorListRefreshCallback callback = new DoctorListRefreshCallback(activity, adapter);
        activity.getFilterParams().put("page", "1");
        LogUtils.e("//=====zhangsan=========>>>" + "activity.getFilterParams()" + activity.getFilterParams());
        DoctorImplDao.getList(activity.getFilterParams(), callback);
    }

    /**
     * 加载更多操作
     */
    @Override
    public void onLoadMore() {
        // The counter advances before the request and steps back when the page fails, so a later
        // load-more asks for the same page again.
        curPage += 1;
        LogUtils.e("//=====zhangsan=========>>onLoadMore" + curPage);
        DoctorListLoadMoreCallback loadMoreCallback =
                new DoctorListLoadMoreCallback(activity, adapter) {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Example: curPage is 3, so load more sends page 4. If that fails, this
                        // sets curPage back to 3, and the next load more asks for 4 again. A reply
                        // that fails to parse also ends up here, because
                        // DoctorListLoadMoreCallback calls onError from its catch.
                        curPage -= 1;
                        super.onError(request, e);
                    }
                };
        activity.getFilterParams().put("page", curPage+"");
        LogUtils.e("//=====zhangsan=========>>>" + "activity.getFilterParams()" + activity.getFilterParams());
        DoctorImplDao.getList(activity.getFilterParams(), loadMoreCallback);
    }
}
