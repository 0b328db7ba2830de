/*
 * Posts parameters to a URL and maps each element of the reply's "doctor_list" array to a
 * DoctorBean, the same type DoctorDetailProtocol uses for a single doctor. load returns the list
 * parse builds, stored in mDoctorList.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorListProtocol {
    private List<DoctorBean> mDoctorList;
    private String result;

    public List<DoctorBean> load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            // Not reached after an IOException, so the previous list on this instance, or null, is
            // returned.
            mDoctorList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mDoctorList;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private List<DoctorBean> parse(String result) {
        Gson gson = new Gson();
        List<DoctorBean> doctorList = new ArrayList<DoctorBean>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing key yields an empty list; an element that is not an object ends the loop,
            // keeping the doctors already added.
            JSONArray jsonArray = jsonObject.getJSONArray("doctor_list");
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                DoctorBean doctorBean = gson.fromJson(json.toString(), DoctorBean.class);
                doctorList.add(doctorBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return doctorList;
    }
}
