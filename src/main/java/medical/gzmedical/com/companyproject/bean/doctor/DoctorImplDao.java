/*
 * Sends the doctor list request as a POST through postAsyn, which it inherits from ApiDao. The
 * caller's parameter map and result callback are passed straight through. The class also defines
 * action paths for doctor info and scheduling.
 */
package medical.gzmedical.com.companyproject.bean.doctor;

import java.util.Map;

import medical.gzmedical.com.companyproject.bean.ApiDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class DoctorImplDao extends ApiDao{


    //医生列表页接口
    public static final String DOCTOR_LIST_ACTION = "doctor/doctor_list";
    /**
     * 获取专家列表
     *
     * @param callback
     */
    public static void getList(final Map<String, String> paramsMap,OkHttpClientManager.ResultCallback
            callback) {
        // The URL is a fixed base plus the action path. With DOCTOR_LIST_ACTION this gives the
        // base followed by doctor/doctor_list.
        String url="http://api.medical-host.example/api/" + DOCTOR_LIST_ACTION;
        LogUtils.e("//====start====>>>" + url);
        postAsyn(url,callback,paramsMap);
        // This log line runs as soon as postAsyn returns, not when the callback fires.
        LogUtils.e("//====end====>>>" + url);

    }

    public static final String DOCTOR_INFO_ACTION = "doctor/doctor_info";

    //取得排班信息
    public static final String DOCTOR_SCHEDULING_ACTION="doctor/doctor_scheduling";
}
