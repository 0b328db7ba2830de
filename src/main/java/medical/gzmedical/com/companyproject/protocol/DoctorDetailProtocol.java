/*
 * Posts parameters to a URL and reads the "doctor_info" object of the JSON reply into a
 * DoctorBean. load keeps parse's result in mResponse and returns it.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;

import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorDetailProtocol {
    private DoctorBean mResponse;
    private String result;

    public DoctorBean load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            // An IOException skips this, so the doctor from a previous call is returned.
            mResponse = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mResponse;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private DoctorBean parse(String result) {
        Gson gson = new Gson();
        // Because this starts as a local null, a reply without "doctor_info" returns null rather
        // than an earlier doctor.
        DoctorBean doctor = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            doctor = gson.fromJson(jsonObject.getJSONObject("doctor_info").toString(), DoctorBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return doctor;
    }
}
