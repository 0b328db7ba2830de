/*
 * Posts parameters to a URL and maps the whole JSON reply directly onto a PatientListBean with
 * Gson, without unwrapping any key. load returns the mResponse field, so after an IOException it
 * gives back the previous call's result or null.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.listViewBean.PatientListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class AskerListProtocol {
    private PatientListBean mResponse;
    private String result;

    public PatientListBean load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            mResponse = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mResponse;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private PatientListBean parse(String result) {
        Gson gson = new Gson();
        // Malformed JSON raises an unchecked Gson exception that passes out of load uncaught.
        return gson.fromJson(result, PatientListBean.class);
    }
}
