/*
 * Posts parameters and maps the reply's "ask" object into one OnlineConsultRecordBean, keeping the
 * raw text in result.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.listViewBean.OnlineConsultRecordBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineConsultRecordListProtocol {
    private String result;

    private OnlineConsultRecordBean mRecords;

    public OnlineConsultRecordBean load(String url, OkHttpClientManager.Param[] params) {
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url, params);
            LogUtils.e(result);
            mRecords = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mRecords;
    }

    private OnlineConsultRecordBean parse(String result) {
        OnlineConsultRecordBean records = null;
        Gson gson = new Gson();
        try {
            JSONObject json = new JSONObject(result);
            // The "ask" object is serialized again and given to Gson. If the body is not JSON, or
            // "ask" is missing or not an object, null is returned.
            records = gson.fromJson(json.getJSONObject("ask").toString(),OnlineConsultRecordBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return records;
    }
}
