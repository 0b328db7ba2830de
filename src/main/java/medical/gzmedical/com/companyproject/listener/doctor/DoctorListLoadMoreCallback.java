/*
 * Handles the reply for the next page of the doctor list. The parsed doctors go to the adapter's
 * refreshDatas without the adapter being cleared first, unlike the init and refresh handlers, and
 * then the load-more indicator is ended. A network error or a reply that can't be parsed goes
 * through onError. Subclasses can override onError, as DoctorListLoadListener does to roll back
 * its page count.
 */
package medical.gzmedical.com.companyproject.listener.doctor;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import medical.gzmedical.com.companyproject.adapter.doctor.DoctorItemAdapter;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.doctor.DoctorListResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.ToSelectDoctorActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class DoctorListLoadMoreCallback extends OkHttpClientManager.ResultCallback<String> {
    private ToSelectDoctorActivity activity;//持有activity对象
    private DoctorItemAdapter adapter;//持有适配器

    /**
     * 构造函数
     * @param activity 持有activity对象
     * @param adapter 持有适配器
     */
    public DoctorListLoadMoreCallback(ToSelectDoctorActivity activity, DoctorItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * 请求错误回调
     * @param request 请求
     * @param e 错误对象
     */
    @Override
    public void onError(Request request, Exception e) {
        LogUtils.e("//=====zhangsan=========>>>onError");
        // Only the load-more indicator is ended here; a refresh in progress is left alone.
        activity.getmDoctorList().loadMoreComplete();
    }

    /**
     * 请求成功获取到数据的回调
     * @param response json字符串
     */
    @Override
    public void onResponse(final String response) {
        Gson gson = new Gson();
        try {
            LogUtils.e("//=====zhangsan=========>>>onResponse");
            LogUtils.e("//=====zhangsan=========>>>"+response);
            DoctorListResponseVo responseVo = gson.fromJson(response, DoctorListResponseVo.class);
            LogUtils.e("//=====zhangsan=========>>>1==");
            adapter.refreshDatas(responseVo.getDoctor_list());
            LogUtils.e("//=====zhangsan=========>>>2==");
        }catch (Exception e){
            LogUtils.e("//=====zhangsan=========>>>onResponse Error: " + e);
            e.printStackTrace();
            // A page that can't be read counts as failed.
            onError(null, e);
        }
        // This runs after the try block in every case, so the indicator also ends on success,
        // where onError is not called.
        activity.getmDoctorList().loadMoreComplete();
    }
}
