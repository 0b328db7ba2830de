/*
 * Posts medicine list and detail requests through the inherited postAsyn and logs an address
 * before each one. The params and callback go through unchanged.
 */
package medical.gzmedical.com.companyproject.bean.user;

import java.util.Map;

import medical.gzmedical.com.companyproject.bean.ApiDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

/**
 * 病人
 */

public class HisMedicineImplDao extends ApiDao {

    public static final String MEDICINE_LIST_ACTION = "App.Medicines/index";

    /**
     * 病人取药列表
     */
    public static void getList(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        // The logged address is a literal rather than built from MEDICINE_LIST_ACTION, so a change
        // to the constant would leave this log line showing the old path.
        LogUtils.e("http://api.clinic.example/api/App.Medicines/index");
        postAsyn("http://api.clinic.example/api/" + MEDICINE_LIST_ACTION, callback, params);
    }

    public static final String MEDICINE_DETAIL_ACTION = "App.Medicines/detail";

    /**
     * 取药详情
     */
    public static void getDetail(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        // This log line is also a literal, kept apart from MEDICINE_DETAIL_ACTION in the same way.
        LogUtils.e("http://api.clinic.example/api/App.Medicines/detail");
        postAsyn("http://api.clinic.example/api/" + MEDICINE_DETAIL_ACTION, callback, params);
    }



}
