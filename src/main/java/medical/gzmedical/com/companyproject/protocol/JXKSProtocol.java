/*
 * Posts parameters and converts the reply's "keshi_list" array into JXKSBean objects, keeping the
 * raw body in result.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.listViewBean.JXKSBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JXKSProtocol {
    private String result;
    private List<JXKSBean> mJXKSList;

    public List<JXKSBean> load(String url, OkHttpClientManager.Param[] params) {
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url, params);
            LogUtils.e(result);
            mJXKSList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mJXKSList;
    }

    private List<JXKSBean> parse(String result) {
        Gson gson = new Gson();
        List<JXKSBean> jxks = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(result);
            JSONArray keshi_list = json.getJSONArray("keshi_list");
            // Each element is turned back into a string so Gson can map it; a Gson failure is not
            // a JSONException and is not caught here.
            for (int i = 0; i < keshi_list.length(); i++) {
                JSONObject keshi = keshi_list.getJSONObject(i);
                JXKSBean bean = gson.fromJson(keshi.toString(), JXKSBean.class);
                jxks.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            UIUtils.UIToast("解析错误");
        }
        return jxks;
    }
}
