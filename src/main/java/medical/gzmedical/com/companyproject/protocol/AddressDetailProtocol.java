/*
 * Posts the given parameters to a URL, then turns the "address_info" object of the JSON reply into
 * a TakeGoodsAddressBean. load performs the blocking request through OkHttpClientManager and hands
 * the body to parse, which writes the shared mAddress field that load returns.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.eStore.TakeGoodsAddressBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressDetailProtocol {
    /**
     * Holds the last parsed address across calls, so a failed request or parse returns the value
     * from an earlier call, or null on the first.
     */
    private TakeGoodsAddressBean mAddress;
    private String result;

    public TakeGoodsAddressBean load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            mAddress = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mAddress;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private TakeGoodsAddressBean parse(String result) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(result);
            mAddress = gson.fromJson(jsonObject.getJSONObject("address_info").toString(), TakeGoodsAddressBean.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mAddress;
    }
}
