/*
 * Posts form parameters to a URL, keeps part of the response's Set-Cookie header under "uCode"
 * through Utils.putValue, and turns the JSON body into a TokenResponse. load makes the call and
 * handles the header, then hands the body to parse; the raw body stays in result for getResult.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.Arrays;

import medical.gzmedical.com.companyproject.bean.apiBean.TokenResponse;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class GetTokenProtocol {
    private TokenResponse token;
    private String result;
    private Response response;

    public TokenResponse load(String url, OkHttpClientManager.Param[] params) {
        LogUtils.e(url);
        try {
            // Only logs the cookie values already held in the client manager's cookie store; the
            // request is unchanged.
            for (HttpCookie HttpCookie : OkHttpClientManager.getInstance().getCookieManager().getCookieStore().getCookies()) {
                LogUtils.e("Test HttpCookie", HttpCookie.getValue());//得出服务器配置的cookie值
            }
            response = OkHttpClientManager.post(url, params);
            result = response.body().string();
            LogUtils.e(result);
            String header = response.header("Set-Cookie");
            if (header != null) {
                // Keeps the text from just after the first '=' up to the first ';' or the end: for
                // "sid=abc; path=/" start is 3 and end is 7, giving "abc".
                int start = header.indexOf("=", 0);
                int end = header.indexOf(";", 0);
                if (end < 0) {
                    end = header.length();
                }
                Utils.putValue("uCode", header.substring(start + 1, end));
            }
            token = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return token;
    }

    private TokenResponse parse(String result) {
        Gson gson = new Gson();
        TokenResponse token = null;
        try {
            // Any Gson exception is logged, a toast is shown and null is returned; an empty body
            // also yields null.
            token = gson.fromJson(result, TokenResponse.class);
        } catch (Exception e) {
            LogUtils.e(Arrays.toString(e.getStackTrace()) + "\n" + e.getCause() + "\n" + e.getLocalizedMessage() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getSuppressed()));
            UIUtils.UIToast("接口错误");
        }
        return token;
    }

    public String getResult() {
        return result;
    }
}
