/*
 * Handles a doctor-list JSON response for the doctor selection screen by passing its doctor_list
 * to the adapter. The class is only the callback side; whatever issues the request must pass this
 * object. Both outcomes end by stopping the activity's refresh and load-more indicators.
 */
package medical.gzmedical.com.companyproject.listener.user;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import medical.gzmedical.com.companyproject.adapter.doctor.DoctorItemAdapter;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.doctor.DoctorListResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.ToSelectDoctorActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class HisReportDetailInitCallback extends OkHttpClientManager.ResultCallback<String> {

    private ToSelectDoctorActivity activity;
    private DoctorItemAdapter adapter;
    public HisReportDetailInitCallback(ToSelectDoctorActivity activity,DoctorItemAdapter adapter) {
        this.activity=activity;
        this.adapter=adapter;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.e("//=====devtag=========>>>onError");
        // On failure the rows stay as they were; only the indicators are stopped.
        activity.getmDoctorList().refreshComplete();
        activity.getmDoctorList().loadMoreComplete();
    }

    @Override
    public void onResponse(final String response) {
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
            // Malformed JSON is logged and swallowed, so the indicator reset below still runs.
            LogUtils.e("//=====devtag=========>>>onResponse Error");
            e.printStackTrace();

        }
        activity.getmDoctorList().refreshComplete();
        activity.getmDoctorList().loadMoreComplete();
    }

}
