/*
 * Posts advice list and advice detail requests through postAsyn inherited from ApiDao, passing the
 * caller's parameter map and callback straight through. Each call logs the target address before
 * posting.
 */
package medical.gzmedical.com.companyproject.bean.user;

import java.util.Map;

import medical.gzmedical.com.companyproject.bean.ApiDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

/**
 * 嘱患者
 */

public class HisAdviceImplDao extends ApiDao {

    public static final String ADVICE_LIST_ACTION = "App.Advice/index";

    /**
     * 嘱列表
     */
    public static void getList(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        // Logs the full request address, built from the same constant as the post below, so the
        // log line and the request stay in step.
        LogUtils.e("//=====devuser" + "=========>>>getList" + "http://api.clinic.example/api/" + ADVICE_LIST_ACTION);
        postAsyn("http://api.clinic.example/api/" + ADVICE_LIST_ACTION, callback, params);
    }

    public static final String ADVICE_DETAIL_ACTION = "App.Advice/detail";

    /**
     * 嘱详情
     */
    public static void getDetail(final Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        LogUtils.e("//=====devuser" + "=========>>>getDetail" + "http://api.clinic.example/api/" + ADVICE_DETAIL_ACTION);
        postAsyn("http://api.clinic.example/api/" + ADVICE_DETAIL_ACTION, callback, params);
    }


}
