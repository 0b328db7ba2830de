/*
 * Posts parameters to a URL and deserializes the complete JSON reply into a
 * CommonConsultOrderBean; only the reply is logged, not the URL.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.listViewBean.CommonConsultOrderBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class CommonConsultOrderProtocol {

    private CommonConsultOrderBean commConsultBean;
    private String result;

    public CommonConsultOrderBean load(String url, Param[] params){
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            commConsultBean = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns the field, so an IOException leaves the bean from an earlier call, or null on
        // the first.
        return commConsultBean;
    }
    /**
     * 数据的解析
     * @return
     */
    private CommonConsultOrderBean parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, CommonConsultOrderBean.class);
    }
}
