/*
 * Posts parameters to a URL and maps the whole JSON reply onto a ConsultOrderListBean with Gson;
 * only the reply, not the URL, is logged.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.listViewBean.ConsultOrderListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class ConsultOrderProtocol {

    private ConsultOrderListBean consultOrderListBean;
    private String result;

    public ConsultOrderListBean load(String url, Param[] params){
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            // If postAsString throws IOException this is skipped and load returns the bean from an
            // earlier call, or null.
            consultOrderListBean = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return consultOrderListBean;
    }
    /**
     * 数据的解析
     * @return
     */
    private ConsultOrderListBean parse(String json) {
        Gson gson = new Gson();
        // Malformed JSON raises an unchecked Gson exception that escapes load.
        return gson.fromJson(json, ConsultOrderListBean.class);
    }
}
