/*
 * Handles the reply to a pull to refresh of the doctor list. It parses the JSON into
 * DoctorListResponseVo, empties the activity's doctor list, hands the parsed doctors to the
 * adapter and ends the refresh indicator. On a network error it ends the indicator and empties the
 * activity's list. Neither method touches the load-more indicator.
 */
package medical.gzmedical.com.companyproject.listener.doctor;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import medical.gzmedical.com.companyproject.adapter.doctor.DoctorItemAdapter;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.doctor.DoctorListResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.ToSelectDoctorActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class DoctorListRefreshCallback extends OkHttpClientManager.ResultCallback<String> {
    private ToSelectDoctorActivity activity;//持有activity对象
    private DoctorItemAdapter adapter;//持有适配器

    /**
     * 构造函数
     * @param activity 持有activity对象
     * @param adapter 持有适配器
     */
    public DoctorListRefreshCallback(ToSelectDoctorActivity activity, DoctorItemAdapter adapter) {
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
        activity.getmDoctorList().refreshComplete();
        // The list is emptied after the indicator stops and no data is added, so a failed refresh
        // leaves that list with no doctors.
        activity.getDoctorList().clear();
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
            // Clearing comes after fromJson, so a reply that fails to parse leaves the previous
            // doctors in place; the catch only logs it.
            activity.getDoctorList().clear();//清空数据
            adapter.refreshDatas(responseVo.getDoctor_list());//添加列表数据并刷新adapter
            LogUtils.e("//=====zhangsan=========>>>2==");
        }catch (Exception e){
            LogUtils.e("//=====zhangsan=========>>>onResponse Error");
            LogUtils.e(e.getMessage());
        }
        activity.getmDoctorList().refreshComplete();
    }
}
