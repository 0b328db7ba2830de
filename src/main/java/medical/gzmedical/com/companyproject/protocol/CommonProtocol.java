/*
 * Posts parameters to a URL, reads the response body as text and maps it onto a ResponseBean. When
 * the parsed reply carries a data section, its user_id and token are saved through Utils.putValue,
 * so every such reply overwrites the stored values. The raw body of the last request stays
 * available through getResult.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Arrays;

import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class CommonProtocol {
    private ResponseBean mResponse;
    private String result;
    private Response response;

    /**
     * Takes varargs, so callers may pass no parameters, several, or an array.
     */
    public ResponseBean load(String url, Param... params){
        LogUtils.e(url);
        try {
            response = OkHttpClientManager.post(url,params);
            result = response.body().string();
            mResponse = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mResponse;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private ResponseBean parse(String result) {
        Gson gson = new Gson();
        ResponseBean response = null;
        try {
            response = gson.fromJson(result, ResponseBean.class);
        } catch (Exception e){
            LogUtils.e(Arrays.toString(e.getStackTrace()) + "\n" + e.getCause() + "\n" + e.getLocalizedMessage() + "\n"
                    + e.getMessage() + "\n" + Arrays.toString(e.getSuppressed()));
            UIUtils.UIToast("接口错误");
        }

        // Both checks are needed because a null reply or a reply without data would otherwise
        // throw when reading user_id.
        if (response != null&&response.getData() != null){
            Utils.putValue("user_id", response.getData().getUser_id());
            Utils.putValue("token", response.getData().getToken());
        }
        return response;
    }

    public String getResult() {
        return result;
    }
}
