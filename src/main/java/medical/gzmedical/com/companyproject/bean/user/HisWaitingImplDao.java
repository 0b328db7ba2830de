/*
 * Posts three requests about pending payments through the inherited postAsyn: the list, one item's
 * detail and the arrival action, each to the shared base address plus its own constant. Params and
 * callback pass through unchanged and the class keeps no state, so it imposes no order on the
 * calls.
 */
package medical.gzmedical.com.companyproject.bean.user;

import java.util.Map;

import medical.gzmedical.com.companyproject.bean.ApiDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;

/**
 * 病人
 */

public class HisWaitingImplDao extends ApiDao {

    public static final String WAITING_LIST_ACTION = "App.Waiting/index";

    /**
     * 病人待缴费列表
     */
    public static void getList(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        postAsyn("http://api.clinic.example/api/" + WAITING_LIST_ACTION, callback, params);
    }

    public static final String WAITING_DETAIL_ACTION = "App.Waiting/detail";

    /**
     * HIS待缴费详情
     */
    public static void getDetail(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        postAsyn("http://api.clinic.example/api/" + WAITING_DETAIL_ACTION, callback, params);
    }

    public static final String WAITING_ARRIVAL_ACTION = "App.Waiting/arrival";

    /**
     * HIS 待缴费跳至支付
     */
    public static void arrival(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        postAsyn("http://api.clinic.example/api/" + WAITING_ARRIVAL_ACTION, callback, params);
    }



}
