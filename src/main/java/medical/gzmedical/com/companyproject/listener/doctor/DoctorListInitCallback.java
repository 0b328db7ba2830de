/*
 * Handles the JSON reply to a doctor list request from ToSelectDoctorActivity. On success it
 * parses the reply into DoctorListResponseVo and replaces the adapter's rows with the parsed
 * doctor list. It then ends both the refresh and load-more indicators of the activity's list. On a
 * network error it only ends the indicators and leaves the rows untouched.
 */
package medical.gzmedical.com.companyproject.listener.doctor;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import medical.gzmedical.com.companyproject.adapter.doctor.DoctorItemAdapter;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.doctor.DoctorListResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.ToSelectDoctorActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class DoctorListInitCallback extends OkHttpClientManager.ResultCallback<String> {
    private ToSelectDoctorActivity activity;//持有activity对象
    private DoctorItemAdapter adapter;//持有适配器

    /**
     * 构造函数
     * @param activity 持有activity对象
     * @param adapter 持有适配器
     */
    public DoctorListInitCallback(ToSelectDoctorActivity activity, DoctorItemAdapter adapter) {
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
            LogUtils.e("//=====zhangsan=========>>>"+response);
            // Parsing comes before clearing, so if fromJson throws, the clear is skipped and the
            // old rows stay on screen.
            DoctorListResponseVo responseVo = gson.fromJson(response, DoctorListResponseVo.class);
            adapter.getDataList().clear();//清空并刷新adapter
            adapter.refreshDatas(responseVo.getDoctor_list());//添加列表数据并刷新adapter
        }catch (Exception e){
            LogUtils.e("//=====zhangsan=========>>>onResponse Error");
            e.printStackTrace();
        }
        // These run after the try block whatever happened in it, so neither indicator keeps
        // spinning after a reply or a parse failure.
        activity.getmDoctorList().refreshComplete();
        activity.getmDoctorList().loadMoreComplete();
    }
}
