/*
 * Posts bill list and bill detail requests through postAsyn inherited from ApiDao, each address
 * being the shared base plus an action constant. The class holds no state and hands on the params
 * map and callback without touching them.
 */
package medical.gzmedical.com.companyproject.bean.user;

import java.util.Map;

import medical.gzmedical.com.companyproject.bean.ApiDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;

/**
 * 患者
 */

public class HisBillImplDao extends ApiDao {

    public static final String BILL_LIST_ACTION = "App.Bill/index";

    /**
     * 账单列表
     */
    public static void getList(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        postAsyn("http://api.clinic.example/api/" + BILL_LIST_ACTION, callback, params);
    }

    public static final String BiLL_DETAIL_ACTION = "App.Bill/detail";

    /**
     * 账单详情
     */
    public static void getDetail(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        postAsyn("http://api.clinic.example/api/" + BiLL_DETAIL_ACTION, callback, params);
    }


}
