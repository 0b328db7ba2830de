/*
 * Posts parameters and reads the reply's "user_info" object into a UserInfoBean. The body is kept
 * in result, which setResult can also overwrite.
 */
package medical.gzmedical.com.companyproject.protocol;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.apiBean.UserInfoBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageProtocol {
    private UserInfoBean mUser;
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public UserInfoBean load(String url, OkHttpClientManager.Param[] params) {
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url, params);
            LogUtils.e(result);
            // parse falls back to mUser, so a later empty or unparseable reply returns the user
            // from the previous successful call.
            mUser = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mUser;
    }

    private UserInfoBean parse(String result) {
        Gson gson = new Gson();
        // An empty or null body skips JSON parsing and keeps the current mUser, null if nothing
        // was ever parsed.
        if (TextUtils.isEmpty(result)) {//判断结果是否为空
            return mUser;
        }
        try {
            JSONObject json = new JSONObject(result);
            JSONObject user_info = json.getJSONObject("user_info");
            mUser = gson.fromJson(user_info.toString(), UserInfoBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mUser;
    }
}
