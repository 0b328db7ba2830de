/*
 * Posts parameters to a URL and reads the "problem_info" object of the JSON reply into a
 * CommConsultDetailBean. load stores whatever parse returns in mResponse and returns that field.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.apiBean.CommConsultDetailBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonConsultDetailProtocol {
    private CommConsultDetailBean mResponse;
    private String result;

    public CommConsultDetailBean load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            // After an IOException this is not reached, so the field from a previous call is
            // returned instead.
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
    private CommConsultDetailBean parse(String result) {
        Gson gson = new Gson();
        // Starting from a local null means a reply without "problem_info" or with invalid JSON
        // yields null, rather than the result of an earlier call.
        CommConsultDetailBean consultDetail = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            consultDetail = gson.fromJson(jsonObject.getJSONObject("problem_info").toString(), CommConsultDetailBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return consultDetail;
    }
}
