/*
 * Posts parameters, logs the reply, and turns its "hospital_list" array into HospitalBean objects,
 * one per element in array order.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.apiBean.HospitalBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HospitalListProtocol {
    private List<HospitalBean> mHospitalList;
    private String result;

    public List<HospitalBean> load(String url, OkHttpClientManager.Param[] params) {
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url, params);
            LogUtils.e(result);
            mHospitalList = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mHospitalList;
    }

    private List<HospitalBean> parse(String result) {
        Gson gson = new Gson();
        // A JSONException keeps whatever was added before it. If element 2 of 5 is not an object,
        // the list holds elements 0 and 1; a missing array or a non-JSON body gives an empty list.
        List<HospitalBean> hospitalBeens = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(result);
            JSONArray hospital_list = json.getJSONArray("hospital_list");
            for (int i = 0; i < hospital_list.length(); i++) {
                JSONObject hospital = hospital_list.getJSONObject(i);
                HospitalBean hospitalBean = gson.fromJson(hospital.toString(), HospitalBean.class);
                hospitalBeens.add(hospitalBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hospitalBeens;
    }
}
