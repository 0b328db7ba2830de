/*
 * Handles the HTTP reply for the doctor list shown in ToSelectDoctorActivity. A successful string
 * body is parsed with Gson into DoctorListResponseVo, and its doctor list is passed to the
 * adapter's refreshDatas. On an HTTP error it only logs. In both cases the activity's list view is
 * then told that refresh and load-more are complete, so its loading indicators stop.
 */
package medical.gzmedical.com.companyproject.listener.user;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import medical.gzmedical.com.companyproject.adapter.doctor.DoctorItemAdapter;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.doctor.DoctorListResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.ToSelectDoctorActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;

//下拉刷新操作
public class HisWaitingDetailInitCallback extends OkHttpClientManager.ResultCallback<String>{

    private ToSelectDoctorActivity activity;
    private DoctorItemAdapter adapter;

    public HisWaitingDetailInitCallback(ToSelectDoctorActivity activity, DoctorItemAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.e("//=====devuser=========>>>onError");
        // Both completion calls are made because the callback does not know whether a pull-down or
        // a load-more started the request.
        activity.getmDoctorList().refreshComplete();
        activity.getmDoctorList().loadMoreComplete();

    }

    @Override
    public void onResponse(final String response) {
        Gson gson = new Gson();

        try {
            LogUtils.e("//=====devuser=========>>>onResponse");
            LogUtils.e("//=====devuser=========>>>" + response);
            DoctorListResponseVo result = gson.fromJson(response, DoctorListResponseVo.class);
            LogUtils.e("//=====devuser=========>>>1==" );
            // If the body is not valid JSON, or Gson yields null (as for an empty body), this line
            // throws. The catch below takes it, so the adapter is not updated.
            adapter.refreshDatas(result.getDoctor_list());
            LogUtils.e("//=====devuser=========>>>2==");
        } catch(Exception e){
            LogUtils.e("//=====devuser=========>>>onResponse Error");
            e.printStackTrace();
        }
        // These calls sit after the try/catch, so they run on success and on parse failure alike.
        activity.getmDoctorList().refreshComplete();
        activity.getmDoctorList().loadMoreComplete();
    }

}
