/*
 * Posts parameters to a URL and assembles a DoctorCommBean from two parts of the JSON reply: the
 * "comment_count" value and the "comment_list" array, whose elements become DoctorCommList
 * objects. parse fills a new bean by hand instead of letting Gson map the whole reply.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.listViewBean.DoctorCommBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.DoctorCommBean.DoctorCommList;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorCommListProtocol {
    private DoctorCommBean mDoctorComms;
    private String result;

    public DoctorCommBean load(String url, Param[] params){
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url,params);
            LogUtils.e(result);
            mDoctorComms = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mDoctorComms;
    }
    /**
     * 数据的解析
     * @param result
     * @return
     */
    private DoctorCommBean parse(String result) {
        Gson gson = new Gson();
        // Created before parsing, so a failure still returns a non-null bean holding only the
        // parts set before the error.
        DoctorCommBean commBean = new DoctorCommBean();
        try {
            JSONObject jsonObject = new JSONObject(result);

            // Read first: if "comment_count" is missing, JSONException skips everything after it
            // and the bean has neither count nor list.
            commBean.setComment_count(jsonObject.getString("comment_count"));
            List<DoctorCommList> commList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("comment_list");
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                DoctorCommList comment = gson.fromJson(json.toString(), DoctorCommList.class);
                commList.add(comment);
            }
            // Set only after the loop finishes, so a bad element leaves the bean with a count but
            // no list.
            commBean.setComment_list(commList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commBean;
    }
}
