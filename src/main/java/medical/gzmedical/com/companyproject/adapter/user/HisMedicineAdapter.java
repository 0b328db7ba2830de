/*
 * Lists medication records. convert fills patient, case title, time, hospital and department,
 * relabels the check button as 查看详情, and makes both that button and the whole row open
 * HisMedicineDetailActivity with the record's id under "id". It uses the same view ids as
 * HisAdviceAdapter and HisPrescriptionAdapter, including btn_checkAdvice.
 */
package medical.gzmedical.com.companyproject.adapter.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.user.HisMedicineListItemVo;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisMedicineDetailActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

/**
 * 用药
 */
public class HisMedicineAdapter extends XCommentAdapter<HisMedicineListItemVo> {
    /**
     * Has no state of its own. mContext from the base class is used for navigation.
     */
    public HisMedicineAdapter(Context context, int layoutId, List<HisMedicineListItemVo> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Fields are set when non-empty; null or "" clears the view's text.
     */
    @Override
    public void convert(ViewHolder holder, final HisMedicineListItemVo medicineRecord, int i) {
        if (!TextUtils.isEmpty(medicineRecord.getPatient_name())){
            holder.setTexts(R.id.tv_patientName,medicineRecord.getPatient_name());
        } else {
            holder.setTexts(R.id.tv_patientName,"");
        }
        if (!TextUtils.isEmpty(medicineRecord.getCase_title())){
            holder.setTexts(R.id.tv_diseaseName,medicineRecord.getCase_title());
        } else {
            holder.setTexts(R.id.tv_diseaseName,"");
        }
        if (!TextUtils.isEmpty(medicineRecord.getAddtime_str())){
            holder.setTexts(R.id.tv_time,medicineRecord.getAddtime_str());
        } else {
            holder.setTexts(R.id.tv_time,"");
        }
        if (!TextUtils.isEmpty(medicineRecord.getHospital_name())){
            holder.setTexts(R.id.tv_hospitalName,medicineRecord.getHospital_name());
        } else {
            holder.setTexts(R.id.tv_hospitalName,"");
        }
        if (!TextUtils.isEmpty(medicineRecord.getDepartment_name())){
            holder.setTexts(R.id.tv_departmentName,medicineRecord.getDepartment_name());
        } else {
            holder.setTexts(R.id.tv_departmentName,"");
        }
        Button btn_cehckAdvice = holder.getView(R.id.btn_checkAdvice);
        // The label is set on every bind and overrides whatever text the layout gives the button.
        btn_cehckAdvice.setText("查看详情");
        btn_cehckAdvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the final medicineRecord parameter, so the click opens the record bound
                // when the listener was set.
                mContext.startActivity(new Intent(mContext, HisMedicineDetailActivity.class).putExtra("id",medicineRecord.getId()));
            }
        });
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same target as the button, so a tap anywhere on the row opens the detail.
                mContext.startActivity(new Intent(mContext, HisMedicineDetailActivity.class).putExtra("id",medicineRecord.getId()));
            }
        });
    }
}
