package medical.gzmedical.com.companyproject.bean;

import java.util.Map;

import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;

/**
 * 各个接口 Dao（bean/user/*ImplDao、bean/doctor/DoctorImplDao ...）的基类：
 * 统一用表单 POST 异步请求接口，结果交给回调。
 */
public class ApiDao {

    /**
     * 异步 POST 表单（null 值按空串发送），回调在主线程执行（见 OkHttpClientManager）。
     *
     * @param url      接口地址
     * @param callback 结果回调（onResponse / onError）
     * @param params   表单参数，可为 null
     */
    protected static void postAsyn(String url, OkHttpClientManager.ResultCallback callback, Map<String, String> params) {
        OkHttpClientManager.postAsyn(url, callback, params);
    }
}
