/*
 * Posts parameters to a URL and maps each element of the reply's "address_list" array to a
 * TakeGoodsAddressBean. load runs the request and stores what parse builds in mAddressList, the
 * value it returns.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.eStore.TakeGoodsAddressBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListProtocol {
    private List<TakeGoodsAddressBean> mAddressList;
    private String result;

    public List<TakeGoodsAddressBean> load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            // On IOException this assignment is skipped, so the list from the previous call on
            // this instance, or null, is returned.
            mAddressList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mAddressList;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private List<TakeGoodsAddressBean> parse(String result) {
        Gson gson = new Gson();
        List<TakeGoodsAddressBean> addressList = new ArrayList<TakeGoodsAddressBean>();
        // A JSONException ends parsing but keeps the items already added: a reply without
        // "address_list" yields an empty list, and a bad third element yields the first two.
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("address_list");
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // Gson errors are unchecked and not caught by either handler, so they reach the
                // caller of load.
                TakeGoodsAddressBean address = gson.fromJson(json.toString(), TakeGoodsAddressBean.class);
                addressList.add(address);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addressList;
    }
}
