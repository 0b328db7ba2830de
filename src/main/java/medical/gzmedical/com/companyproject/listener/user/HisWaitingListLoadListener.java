/*
 * Acts both as the XRecyclerView loading listener and as the HTTP result callback for the doctor
 * list in ToSelectDoctorActivity. Its onRefresh and onLoadMore hooks have empty bodies, so this
 * class sends no request itself. When a reply arrives, the body is parsed with Gson and the doctor
 * list is handed to the adapter's refreshDatas. The list view's refresh and load-more indicators
 * are then closed. On an HTTP error it also closes them and shows a network-error toast.
 */
package medical.gzmedical.com.companyproject.listener.user;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.doctor.DoctorItemAdapter;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.doctor.DoctorListResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.ToSelectDoctorActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class HisWaitingListLoadListener extends OkHttpClientManager.ResultCallback<String> implements XRecyclerView.LoadingListener{

    private int curPage = 1;
    private DoctorItemAdapter adapter;
    private ToSelectDoctorActivity activity;

    public HisWaitingListLoadListener(ToSelectDoctorActivity activity, DoctorItemAdapter adapter){
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.e("//=====devuser=========>>>onError");
        activity.getmDoctorList().refreshComplete();
        activity.getmDoctorList().loadMoreComplete();
        // The indicators are stopped before the toast, so the list leaves its loading state even
        // though no data arrived.
        UIUtils.toast(UIUtils.getString(R.string.web_error));
    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();

        try {
            LogUtils.e("//=====devuser=========>>>onResponse");
            LogUtils.e("//=====devuser=========>>>" + response);
            DoctorListResponseVo result = gson.fromJson(response, DoctorListResponseVo.class);
            LogUtils.e("//=====devuser=========>>>1==" );
            // The same refreshDatas call handles every reply, whichever gesture began it. A parse
            // failure or null result is caught below and leaves the adapter as it was.
            adapter.refreshDatas(result.getDoctor_list());
            LogUtils.e("//=====devuser=========>>>2==");
        } catch(Exception e){
            LogUtils.e("//=====devuser=========>>>onResponse Error");
            e.printStackTrace();
        }
        // Placed after the catch, so these calls run whether parsing succeeded or failed.
        activity.getmDoctorList().refreshComplete();
        activity.getmDoctorList().loadMoreComplete();
    }
}
