/*
 * Posts parameters and builds a list of ZZListBean from the reply's top-level "data" array, one
 * bean per element in order.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.listViewBean.ZZListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZZListProtocol {
    private String result;

    private List<ZZListBean> mZZList;

    public List<ZZListBean> load(String url, OkHttpClientManager.Param[] params) {
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url, params);
            LogUtils.e(result);
            mZZList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mZZList;
    }

    private List<ZZListBean> parse(String result) {
        Gson gson = new Gson();
        // A new list is made on every parse, so a non-JSON body or a missing "data" array gives an
        // empty list rather than null. Elements read before a JSONException stay in it.
        List<ZZListBean> zzs = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(result);
            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                ZZListBean zz = gson.fromJson(jsonObject.toString(), ZZListBean.class);
                zzs.add(zz);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return zzs;
    }
}
