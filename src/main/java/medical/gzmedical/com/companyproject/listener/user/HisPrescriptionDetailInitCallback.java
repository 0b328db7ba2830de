/*
 * Fills a prescription detail screen's header fields from a JSON response. onResponse parses the
 * JSON with Gson and takes its data object. It then copies the patient, department, hospital, time
 * and doctor names into the activity's text views, skipping any empty value. Last, it clears the
 * adapter's rows. Errors and parse failures are only logged; unlike the list listeners, this class
 * does not touch any list indicators.
 */
package medical.gzmedical.com.companyproject.listener.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;

import medical.gzmedical.com.companyproject.adapter.user.HisPrescriptionDetailAdapter;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.user.HisPrescriptionDetailDataVo;
import medical.gzmedical.com.companyproject.model.user.HisPrescriptionDetailResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisPrescriptionDetailActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class HisPrescriptionDetailInitCallback extends OkHttpClientManager.ResultCallback<String> implements XRecyclerView.LoadingListener{

    private HisPrescriptionDetailActivity activity;
    private HisPrescriptionDetailAdapter adapter;
    public HisPrescriptionDetailInitCallback(HisPrescriptionDetailActivity activity,HisPrescriptionDetailAdapter adapter) {
        this.activity=activity;
        this.adapter=adapter;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.e("//=====devtag=========>>>onError");
        e.printStackTrace();

    }

    @Override
    public void onResponse(final String response) {
        Gson gson = new Gson();
        try {
            LogUtils.e("//=====devtag=========>>>" + response);
            HisPrescriptionDetailResponseVo hisPrescriptionResponseVo= gson.fromJson(response, HisPrescriptionDetailResponseVo.class);
            LogUtils.e("//=====devtag=========>>>1==");
            // If data is null, the first getter below throws NullPointerException, which the catch
            // takes, so no field changes.
            HisPrescriptionDetailDataVo data = hisPrescriptionResponseVo.getData();
            // TextUtils.isEmpty is true for both null and "", so a missing field leaves that
            // view's earlier text.
            if(!TextUtils.isEmpty(data.getPatient_name()))activity.getmPatientName().setText(data.getPatient_name());
            if(!TextUtils.isEmpty(data.getDepartment_name()))activity.getmDepartmentName().setText(data.getDepartment_name());
            if(!TextUtils.isEmpty(data.getHospital_name()))activity.getmHospitalName().setText(data.getHospital_name());
            if(!TextUtils.isEmpty(data.getAddtime_str()))activity.getmTime().setText(data.getAddtime_str());
            if(!TextUtils.isEmpty(data.getDoctor_name()))activity.getmDoctorName().setText(data.getDoctor_name());

            // The current rows are removed and this method adds none back.
            adapter.getDataList().clear();
            LogUtils.e("//=====devtag=========>>>2==");
        } catch (Exception e) {
            // Because the clear comes last, an exception in any earlier step leaves the adapter's
            // rows untouched.
            LogUtils.e("//=====devtag=========>>>onResponse Error");
            e.printStackTrace();

        }
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }
}
