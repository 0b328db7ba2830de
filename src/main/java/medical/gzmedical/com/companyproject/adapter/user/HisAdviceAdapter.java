/*
 * Lists report records. convert writes patient, case title, case date, hospital and department
 * into text views, then makes both the row and its check button open HisAdviceDetailActivity with
 * the record's id under "id". The listeners are set again on every bind, so a recycled row always
 * opens the record now bound to it. Navigation uses mContext from XCommentAdapter, so no context
 * is stored here.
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
import medical.gzmedical.com.companyproject.model.user.HisAdviceListItemVo;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisAdviceDetailActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

/**
 * 报告
 */
public class HisAdviceAdapter extends XCommentAdapter<HisAdviceListItemVo> {
    /**
     * Has no state of its own and passes everything to the base class.
     */
    public HisAdviceAdapter(Context context, int layoutId, List<HisAdviceListItemVo> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Each text is set from its field when non-empty. TextUtils.isEmpty treats null and "" alike, so an
     * empty field clears the view's text.
     */
    @Override
    public void convert(ViewHolder holder, final HisAdviceListItemVo advice, int i) {
        if (!TextUtils.isEmpty(advice.getPatient_name())){
            holder.setTexts(R.id.tv_patientName,advice.getPatient_name());
        } else {
            holder.setTexts(R.id.tv_patientName,"");
        }
        if (!TextUtils.isEmpty(advice.getCase_title())){
            holder.setTexts(R.id.tv_diseaseName,advice.getCase_title());
        } else {
            holder.setTexts(R.id.tv_diseaseName,"");
        }
        if (!TextUtils.isEmpty(advice.getCase_date())){
            // The time view shows case_date here, while the medicine and prescription adapters
            // fill it from addtime_str.
            holder.setTexts(R.id.tv_time,advice.getCase_date());
        } else {
            holder.setTexts(R.id.tv_time,"");
        }
        if (!TextUtils.isEmpty(advice.getHospital_name())){
            holder.setTexts(R.id.tv_hospitalName,advice.getHospital_name());
        } else {
            holder.setTexts(R.id.tv_hospitalName,"");
        }
        if (!TextUtils.isEmpty(advice.getDepartment_name())){
            holder.setTexts(R.id.tv_departmentName,advice.getDepartment_name());
        } else {
            holder.setTexts(R.id.tv_departmentName,"");
        }
        // The button label comes from the layout here, whereas HisMedicineAdapter and
        // HisPrescriptionAdapter set "查看详情" in code.
        Button btn_cehckAdvice = holder.getView(R.id.btn_checkAdvice);
        btn_cehckAdvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the final advice parameter, so the click opens the record bound when the
                // listener was set.
                mContext.startActivity(new Intent(mContext, HisAdviceDetailActivity.class).putExtra("id",advice.getId()));
            }
        });
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same target as the button, so a tap anywhere on the row also opens the detail.
                mContext.startActivity(new Intent(mContext, HisAdviceDetailActivity.class).putExtra("id",advice.getId()));
            }
        });
    }
}
