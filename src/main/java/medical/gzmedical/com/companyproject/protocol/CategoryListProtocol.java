/*
 * Posts parameters to a URL and turns every entry of the reply's "cat_list" array into a
 * CategoryBean. load chains the request, logging and parse, storing the list in mCategoryList
 * before returning it.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.eStore.CategoryBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListProtocol {
    /**
     * Kept between calls, so it is null until a request succeeds and keeps its old value when a
     * later request fails with IOException.
     */
    private List<CategoryBean> mCategoryList;
    private String result;

    public List<CategoryBean> load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            mCategoryList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mCategoryList;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private List<CategoryBean> parse(String result) {
        Gson gson = new Gson();
        List<CategoryBean> catList = new ArrayList<CategoryBean>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply lacking "cat_list" gives an empty list; if, say, element 2 of 4 is not an
            // object, elements 0 and 1 are returned.
            JSONArray jsonArray = jsonObject.getJSONArray("cat_list");
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                CategoryBean cat = gson.fromJson(json.toString(), CategoryBean.class);
                catList.add(cat);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return catList;
    }
}
