/*
 * Posts login parameters, keeps a cookie value from Set-Cookie under "uCode", and parses the body
 * into a ResponseBean. When the parsed bean carries data, its user id and token are stored under
 * "user_id" and "token" through Utils.putValue, so other code can read them after load returns.
 * The raw body stays available from getResult.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.Arrays;

import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class LoginProtocol {
    private ResponseBean mResponse;
    private Response response;
    private String result;

    public ResponseBean load(String url, OkHttpClientManager.Param[] params) {
        LogUtils.e(url);
        try {
            // Logs the cookie values the client already holds; the request is unaffected.
            for (HttpCookie HttpCookie : OkHttpClientManager.getInstance().getCookieManager().getCookieStore().getCookies()) {
                LogUtils.e("Test HttpCookie", HttpCookie.getValue());//得出服务器配置的cookie值
            }
            response = OkHttpClientManager.post(url, params);
            result = response.body().string();
            LogUtils.e(result);
            String header = response.header("Set-Cookie");
            if (header != null) {
                // Takes the text between the first '=' and the first ';', or the end if there is
                // no ';': "k=v1" gives "v1". With no '=', start is -1 and the copy begins at index
                // 0.
                int start = header.indexOf("=", 0);
                int end = header.indexOf(";", 0);
                if (end < 0) {
                    end = header.length();
                }
                Utils.putValue("uCode", header.substring(start + 1, end));
            }
            mResponse = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mResponse;
    }

    private ResponseBean parse(String result) {
        Gson gson = new Gson();
        ResponseBean response = null;
        try {
            response = gson.fromJson(result, ResponseBean.class);
        } catch (Exception e) {
            LogUtils.e(Arrays.toString(e.getStackTrace()) + "\n" + e.getCause() + "\n" + e.getLocalizedMessage() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getSuppressed()));
            UIUtils.UIToast("接口错误");
        }
        // Nothing is stored when parsing failed, the body was empty, or the bean has no data.
        if (response != null) {
            if (response.getData() != null) {
                Utils.putValue("user_id", response.getData().getUser_id());
                Utils.putValue("token", response.getData().getToken());
            }
        }
        return response;
    }

    public String getResult() {
        return result;
    }
}
