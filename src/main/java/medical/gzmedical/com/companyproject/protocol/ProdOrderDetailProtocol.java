/*
 * Posts parameters and maps the whole reply body directly into a ProdOrderDetailBean with Gson.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.eStore.ProdOrderDetailBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class ProdOrderDetailProtocol {
    private ProdOrderDetailBean mResponse;
    private String result;

    public ProdOrderDetailBean load(String url, OkHttpClientManager.Param[] params) {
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

    private ProdOrderDetailBean parse(String result) {
        Gson gson = new Gson();
        // Gson exceptions are caught neither here nor in load, so malformed JSON leaves load as a
        // runtime exception; an empty body yields null.
        return gson.fromJson(result, ProdOrderDetailBean.class);
    }
}
