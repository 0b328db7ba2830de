/*
 * Posts parameters and maps the reply's "data" object into a ProdListBean, keeping the raw body in
 * result.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.eStore.ProdListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProdListProtocol {
    private String result;

    private ProdListBean prodListBean;

    public ProdListBean load(String url, OkHttpClientManager.Param[] params) {
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url, params);
            LogUtils.e(result);
            prodListBean = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return prodListBean;
    }

    private ProdListBean parse(String result) {
        ProdListBean lists = null;
        Gson gson = new Gson();
        try {
            JSONObject json = new JSONObject(result);
            // A body that is not JSON, or has no "data" object, gives null instead of a bean.
            lists = gson.fromJson(json.getJSONObject("data").toString(), ProdListBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }
}
