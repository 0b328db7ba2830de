/*
 * Opens a doctor's home page when a row in the doctor picker list is tapped. It takes doctor_id
 * and doctor_his_uid from the adapter row at the tapped position and puts them in the Intent.
 */
package medical.gzmedical.com.companyproject.listener.doctor;

import android.content.Intent;
import android.view.View;

import medical.gzmedical.com.companyproject.adapter.doctor.DoctorItemAdapter;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.DoctorHomePageActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.ToSelectDoctorActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class DoctorItemClickListener implements XCommentAdapter.OnItemClickListener {
    private ToSelectDoctorActivity activity;
    private DoctorItemAdapter adapter;

    public DoctorItemClickListener(ToSelectDoctorActivity activity, DoctorItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position, Object itemT) {
        LogUtils.e("//====zhangsan=====>>onItemClick");
        LogUtils.e("//====zhangsan=====>>" + itemT.toString() + ", position:" + position);
        // The extras go under the keys id and doctorHisId, so the home page activity has to read
        // them by these names.
        activity.startActivity(new Intent(activity,
                DoctorHomePageActivity.class)
                .putExtra("id", adapter.getItemValue(position).getDoctor_id())
                .putExtra("doctorHisId", adapter.getItemValue(position).getDoctor_his_uid()));
    }
}
