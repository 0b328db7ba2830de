/*
 * Posts parameters and maps the reply's "order_info" object into a ProdOrderDetailBean2, keeping
 * the raw body in result.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.eStore.ProdOrderDetailBean2;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProdOrderDetailProtocol2 {
    private ProdOrderDetailBean2 mResponse;
    private String result;

    public ProdOrderDetailBean2 load(String url, OkHttpClientManager.Param[] params) {
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url, params);
            LogUtils.e(result);
            mResponse = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mResponse;
    }

    private ProdOrderDetailBean2 parse(String result) {
        ProdOrderDetailBean2 orderDetail = null;
        Gson gson = new Gson();
        try {
            JSONObject json = new JSONObject(result);
            // Only the nested "order_info" object is mapped, not the whole body; a missing key or
            // a non-JSON body returns null.
            orderDetail = gson.fromJson(json.getJSONObject("order_info").toString(), ProdOrderDetailBean2.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderDetail;
    }
}
