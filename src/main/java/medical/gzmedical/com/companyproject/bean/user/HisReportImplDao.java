/*
 * Posts report list and report detail requests through the inherited postAsyn. Each address is the
 * shared base plus an action constant, and the params map and callback are handed over untouched.
 */
package medical.gzmedical.com.companyproject.bean.user;

import java.util.Map;

import medical.gzmedical.com.companyproject.bean.ApiDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;

public class HisReportImplDao extends ApiDao {

    public static final String REPORT_LIST_ACTION = "App.Report/index";

    /**
     * 病人报告列表
     */
    public static void getList(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        postAsyn("http://api.clinic.example/api/" + REPORT_LIST_ACTION, callback, params);
    }

    public static final String REPORT_DETAIL_ACTION = "App.Report/detail";

    /**
     * 报告详情
     */
    public static void getDetail(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        postAsyn("http://api.clinic.example/api/" + REPORT_DETAIL_ACTION, callback, params);
    }



}
