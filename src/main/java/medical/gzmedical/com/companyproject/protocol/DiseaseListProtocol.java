/*
 * Posts parameters to a URL and builds DiseaseBean objects from the "disease_list" array of the
 * JSON reply. load stores parse's result in mDiseaseList and returns that field.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiseaseListProtocol {
    /**
     * Persists across calls: null before the first success, and unchanged after a failing request.
     */
    private List<DiseaseBean> mDiseaseList;
    private String result;

    public List<DiseaseBean> load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            mDiseaseList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mDiseaseList;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private List<DiseaseBean> parse(String result) {
        Gson gson = new Gson();
        List<DiseaseBean> diseaseList = new ArrayList<DiseaseBean>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // With no "disease_list" the handler returns an empty list; with, for example, five
            // elements where the fourth is not an object, the first three are returned.
            JSONArray jsonArray = jsonObject.getJSONArray("disease_list");
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // Each element is turned back into text for Gson, which ignores keys that
                // DiseaseBean has no field for.
                DiseaseBean diseaseBean = gson.fromJson(json.toString(), DiseaseBean.class);
                diseaseList.add(diseaseBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return diseaseList;
    }
}
