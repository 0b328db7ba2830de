/*
 * Posts prescription list and detail requests through postAsyn inherited from ApiDao. Each method
 * appends its action constant to the shared base address and passes the caller's params and
 * callback through without checking them.
 */
package medical.gzmedical.com.companyproject.bean.user;

import java.util.Map;

import medical.gzmedical.com.companyproject.bean.ApiDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;

/**
 * 患者
 */

public class HisPrescriptionImplDao extends ApiDao {

    public static final String PRESCRIPTION_LIST_ACTION = "App.Prescription/index";

    /**
     * 处方列表
     */
    public static void getList(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        postAsyn("http://api.clinic.example/api/" + PRESCRIPTION_LIST_ACTION, callback, params);
    }

    public static final String PRESCRIPTION_DETAIL_ACTION = "App.Prescription/detail";

    /**
     * 处方详情
     */
    public static void getDetail(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        postAsyn("http://api.clinic.example/api/" + PRESCRIPTION_DETAIL_ACTION, callback, params);
    }



}
