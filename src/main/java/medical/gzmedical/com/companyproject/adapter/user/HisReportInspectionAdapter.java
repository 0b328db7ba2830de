/*
 * Fills one inspection-report row with patient, item name with an optional tip, date, hospital and
 * department, and makes a tap open the inspection report detail screen. Each convert call sets
 * every text view and the click listener again, so values left on a reused row are always
 * overwritten.
 */
package medical.gzmedical.com.companyproject.adapter.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.user.HisReportInspectionListItemVo;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisReportInspectionDetailActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.DateUtil;

public class HisReportInspectionAdapter extends XCommentAdapter<HisReportInspectionListItemVo> {

    public HisReportInspectionAdapter(Context context, int layoutId, List<HisReportInspectionListItemVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final HisReportInspectionListItemVo s, int position) {
        // An empty value clears the view's text.
        if (!TextUtils.isEmpty(s.getPatient_name())) {
            holder.setTexts(R.id.tv_patientName, s.getPatient_name());
        } else {
            holder.setTexts(R.id.tv_patientName, "");
        }
        if (!TextUtils.isEmpty(s.getGoods_name())) {

            // The tip is appended in parentheses only when it is non-empty. For example, goods
            // "Urine test" with tips "morning" gives "Urine test(morning)". Nothing is shown when
            // the goods name is empty, even if a tip exists.
            holder.setTexts(R.id.tv_diseaseName, s.getGoods_name() + (TextUtils.isEmpty(s.getTips()) ? "" : ("(" + s.getTips() + ")")));
        } else {
            holder.setTexts(R.id.tv_diseaseName, "");
        }
        // addtime is multiplied by 1000 before formatting, so it is treated as seconds. A value of
        // 0 or below clears the date view.
        if (s.getAddtime() > 0L) {
            holder.setTexts(R.id.tv_time, DateUtil.stampToYMD(s.getAddtime() * 1000));
        } else {
            holder.setTexts(R.id.tv_time, "");
        }
        if (!TextUtils.isEmpty(s.getHospital_name())) {
            holder.setTexts(R.id.tv_hospitalName, s.getHospital_name());
        } else {
            holder.setTexts(R.id.tv_hospitalName, "");
        }

        if (!TextUtils.isEmpty(s.getDepartment_name())) {
            holder.setTexts(R.id.tv_departmentName, s.getDepartment_name());
        } else {
            holder.setTexts(R.id.tv_departmentName, "");
        }


        // The listener is replaced on each bind, so a recycled row always opens the item it
        // currently shows and not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sub id travels under the extra key "id", which the inspection detail screen
                // has to read.
                mContext.startActivity(new Intent(mContext, HisReportInspectionDetailActivity.class).putExtra("id", s.getSub_id()));

            }
        });

    }
}
