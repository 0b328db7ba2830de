/*
 * Passes a file, a key for it and form parameters to OkHttpClientManager.post, then maps the JSON
 * reply into an ImageBean. The raw body is kept in result and the parsed bean in mResponse.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.apiBean.ImageBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class UploadImgProtocol {

    private ImageBean mResponse;
    private Response response;
    private String result;

    public UploadImgProtocol() {
    }

    /**
     * Gson exceptions are not handled, so they leave load as runtime exceptions. A null parse
     * result (an empty body) is returned as null.
     */
    public ImageBean load(String url,File file, String fileKey, OkHttpClientManager.Param... params) {
        LogUtils.e(url);
        try {
            response = OkHttpClientManager.post(url, file, fileKey, params);
            result = response.body().string();
            LogUtils.e(result);
            mResponse = parse(result);
            // String.valueOf logs "null" when the body parsed to nothing.
            LogUtils.e(String.valueOf(mResponse));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mResponse;
    }

    private ImageBean parse(String result) {
        Gson gson = new Gson();
        return gson.fromJson(result, ImageBean.class);
    }
}
