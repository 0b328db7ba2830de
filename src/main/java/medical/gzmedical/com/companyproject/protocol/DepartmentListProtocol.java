/*
 * Posts parameters to a URL and maps each element of the "keshi" array in the JSON reply to a
 * DepartmentBean. load stores the list from parse in mDepartmentList and returns that field.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentListProtocol {
    private List<DepartmentBean> mDepartmentList;
    private String result;

    public List<DepartmentBean> load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            // Only reached when the request succeeds; an IOException leaves the previous list, or
            // null, to be returned.
            mDepartmentList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mDepartmentList;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private List<DepartmentBean> parse(String result) {
        Gson gson = new Gson();
        List<DepartmentBean> departmentList = new ArrayList<DepartmentBean>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The array key must match the reply exactly; a missing key throws JSONException and
            // the empty list is returned.
            JSONArray jsonArray = jsonObject.getJSONArray("keshi");
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // Each element is turned back into text and handed to Gson, which fills the bean
                // from matching keys and ignores keys it has no field for.
                DepartmentBean department = gson.fromJson(json.toString(), DepartmentBean.class);
                departmentList.add(department);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return departmentList;
    }
}
