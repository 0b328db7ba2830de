/*
 * Posts parameters to a URL and builds a list of CartBean objects from the "car_list" array in the
 * JSON reply. load performs the request and keeps the result of parse in mCartList, which is what
 * it returns.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.eStore.CartBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartListProtocol {
    private List<CartBean> mCartList;
    private String result;

    public List<CartBean> load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            // Skipped on IOException, leaving the list from an earlier call on this instance, or
            // null, as the return value.
            mCartList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mCartList;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private List<CartBean> parse(String result) {
        Gson gson = new Gson();
        List<CartBean> cartList = new ArrayList<CartBean>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Without a "car_list" array this throws JSONException and an empty list comes back; a
            // failure on a later element keeps the elements already added.
            JSONArray jsonArray = jsonObject.getJSONArray("car_list");
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                CartBean cart = gson.fromJson(json.toString(), CartBean.class);
                cartList.add(cart);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cartList;
    }
}
