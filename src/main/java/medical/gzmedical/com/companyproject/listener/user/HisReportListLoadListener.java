/*
 * Handles doctor-list responses for the doctor selection screen. onResponse parses the JSON with
 * Gson and passes doctor_list to the adapter; onError shows the network-error string as a toast.
 * Both paths stop the activity's refresh and load-more indicators. The class implements
 * XRecyclerView's loading callbacks but sends no request itself, so the caller issuing the request
 * must pass this object as the callback.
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

public class HisReportListLoadListener extends OkHttpClientManager.ResultCallback<String> implements XRecyclerView.LoadingListener {

    private int curPage = 1; //当前加载于第几页
    private DoctorItemAdapter adapter;
    private ToSelectDoctorActivity activity;
    public HisReportListLoadListener(ToSelectDoctorActivity activity, DoctorItemAdapter adapter) {
        this.adapter = adapter;
        this.activity=activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.e("//=====devtag=========>>>onError");
        e.printStackTrace();
        // The indicators are stopped before the web_error toast; the rows are left as they were.
        activity.getmDoctorList().refreshComplete();
        activity.getmDoctorList().loadMoreComplete();
        UIUtils.toast(UIUtils.getString(R.string.web_error));
    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        try {
            LogUtils.e("//=====devtag=========>>>onResponse");
            LogUtils.e("//=====devtag=========>>>" + response);
            final DoctorListResponseVo doctorListResponseVo = gson.fromJson(response, DoctorListResponseVo.class);
            LogUtils.e("//=====devtag=========>>>1==");
            // No clear happens first, so whether earlier rows remain depends only on refreshDatas.
            adapter.refreshDatas(doctorListResponseVo.getDoctor_list());
            LogUtils.e("//=====devtag=========>>>2==");

        } catch (Exception e) {
            // A parse failure is logged and swallowed, so control still reaches the indicator
            // reset.
            LogUtils.e("//=====devtag=========>>>onResponse Error");
            e.printStackTrace();

        }
        // Runs after success and after a caught failure, ending both indicators.
        activity.getmDoctorList().refreshComplete();
        activity.getmDoctorList().loadMoreComplete();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
    }
}
