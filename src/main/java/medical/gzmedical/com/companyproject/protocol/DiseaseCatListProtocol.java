/*
 * Posts parameters to a URL and converts the reply's "disease_list" array into DiseaseListBean
 * objects. It reads the same key as DiseaseListProtocol but produces a different bean type.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.listViewBean.DiseaseListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiseaseCatListProtocol {
    private List<DiseaseListBean> mDiseaseList;
    private String result;

    public List<DiseaseListBean> load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            // Skipped on IOException, so load returns the list left by an earlier call on this
            // instance, or null.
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
    private List<DiseaseListBean> parse(String result) {
        Gson gson = new Gson();
        List<DiseaseListBean> diseaseList = new ArrayList<DiseaseListBean>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // If this key is absent, JSONException jumps to the handler and an empty list is
            // returned; an error on element k keeps elements 0 to k-1.
            JSONArray jsonArray = jsonObject.getJSONArray("disease_list");
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // Gson exceptions are unchecked, so a malformed element escapes both handlers.
                DiseaseListBean diseaseBean = gson.fromJson(json.toString(), DiseaseListBean.class);
                diseaseList.add(diseaseBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return diseaseList;
    }
}
