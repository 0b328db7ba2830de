/*
 * Posts parameters to a URL and extracts InstantConsultOrderBean objects from an array nested one
 * level deep, under "order" then "order_list". load stores the result of parse in
 * mFamousDoctorOrderList and returns it.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.listViewBean.InstantConsultOrderBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamousDoctorOrderProtocol {
    /**
     * Kept across calls, so an IOException returns the list from an earlier call, or null before
     * the first success.
     */
    private List<InstantConsultOrderBean> mFamousDoctorOrderList;
    private String result;

    public List<InstantConsultOrderBean> load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            mFamousDoctorOrderList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mFamousDoctorOrderList;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private List<InstantConsultOrderBean> parse(String result) {
        Gson gson = new Gson();
        List<InstantConsultOrderBean> orderList = new ArrayList<InstantConsultOrderBean>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Both levels must exist: a missing "order" object or a missing "order_list" array
            // throws JSONException and yields an empty list.
            JSONObject orderObject = jsonObject.getJSONObject("order");
            JSONArray jsonArray = orderObject.getJSONArray("order_list");
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // For a reply of {"order":{"order_list":[a,b]}}, a and b each become one bean, in
                // array order.
                InstantConsultOrderBean orderBean = gson.fromJson(json.toString(), InstantConsultOrderBean.class);
                orderList.add(orderBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderList;
    }
}
