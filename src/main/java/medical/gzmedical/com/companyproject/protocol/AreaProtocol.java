/*
 * Posts parameters to a URL and converts the JSON array stored under a caller-chosen key into
 * AreaBean objects. load records the key in mListName before the request so that parse, which
 * reads that field, looks up the right array.
 */
package medical.gzmedical.com.companyproject.protocol;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaProtocol {
    private List<AreaBean> mAreaList;
    private String result;
    /**
     * Set by each load call and read only by parse, so the key has to be stored before parse runs.
     */
    private String mListName;

    public List<AreaBean> load(String url, Param[] params, String listName) {
        LogUtils.e(url);
        mListName = listName;
        try {
            result = OkHttpClientManager.postAsString(url, params);
            // Logs the raw reply together with the name of the calling thread, which shows which
            // thread ran the blocking request.
            Log.e("TAGGGGGG", result + " xx  " + Thread.currentThread().getName());
            LogUtils.e(result);
            mAreaList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mAreaList;
    }

    /**
     * 数据的解析
     *
     * @param result
     * @return
     */
    private List<AreaBean> parse(String result) {
        Gson gson = new Gson();
        List<AreaBean> areaList = new ArrayList<AreaBean>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing key or a non-array value throws JSONException, leaving an empty list to
            // return.
            JSONArray jsonArray = jsonObject.getJSONArray(mListName);
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                AreaBean area = gson.fromJson(json.toString(), AreaBean.class);
                areaList.add(area);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return areaList;
    }
}
