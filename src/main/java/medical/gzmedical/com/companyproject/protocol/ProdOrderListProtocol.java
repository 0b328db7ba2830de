/*
 * Posts parameters and turns the array at order.order_list in the reply into ProdOrderDetailBean2
 * items, the same type ProdOrderDetailProtocol2 uses for a single order.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.eStore.ProdOrderDetailBean2;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProdOrderListProtocol {
    private String result;

    private List<ProdOrderDetailBean2> mProdOrderList;

    public List<ProdOrderDetailBean2> load(String url, OkHttpClientManager.Param[] params) {
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url, params);
            LogUtils.e(result);
            mProdOrderList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mProdOrderList;
    }

    private List<ProdOrderDetailBean2> parse(String result) {
        List<ProdOrderDetailBean2> pdOds = new ArrayList<>();
        Gson gson = new Gson();
        try {
            JSONObject json = new JSONObject(result);
            // Both levels must be present; a missing "order" object or "order_list" array ends
            // parsing with an empty list.
            JSONObject order = json.getJSONObject("order");
            JSONArray order_list = order.getJSONArray("order_list");
            // Orders are added in array order, and a JSONException at element i keeps elements 0
            // to i-1.
            for (int i = 0; i < order_list.length(); i++) {
                JSONObject orderJson = order_list.getJSONObject(i);
                ProdOrderDetailBean2 pdOd = gson.fromJson(orderJson.toString(), ProdOrderDetailBean2.class);
                pdOds.add(pdOd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pdOds;
    }
}
