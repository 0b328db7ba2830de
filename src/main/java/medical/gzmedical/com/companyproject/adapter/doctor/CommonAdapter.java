/*
 * Fills each row of a doctor review list from a DoctorCommList item: the patient name, review text
 * and time go into text views, and the service score goes into a star bar. The base
 * XCommentAdapter holds the context, layout id and data list, and calls convert for each row with
 * a recycled ViewHolder.
 */
package medical.gzmedical.com.companyproject.adapter.doctor;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.listViewBean.DoctorCommBean;

/**
 * ==============================================
 * 描    述：医生评论适配器
 * ==============================================
 */

public class CommonAdapter extends XCommentAdapter<DoctorCommBean.DoctorCommList> {


    public CommonAdapter(Context context, int layoutId, List<DoctorCommBean.DoctorCommList> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Binds one review row. An empty field clears its view, so a recycled row shows no stale data.
     */
    @Override
    public void convert(ViewHolder holder, DoctorCommBean.DoctorCommList bean, int position) {
        RatingBar ratingBar = holder.getView(R.id.rt_serviceScore);
        if (!TextUtils.isEmpty(bean.getUser_name())) {
            holder.setTexts(R.id.tv_patientName, bean.getUser_name());
        } else {
            holder.setTexts(R.id.tv_patientName, "");
        }
        if (!TextUtils.isEmpty(bean.getComment())) {
            holder.setTexts(R.id.tv_commonContent, bean.getComment());
        } else {
            holder.setTexts(R.id.tv_commonContent, "");
        }
        if (!TextUtils.isEmpty(bean.getAdd_time())) {
            holder.setTexts(R.id.tv_commonTime, bean.getAdd_time());
        } else {
            holder.setTexts(R.id.tv_commonTime, "");
        }
        // The score arrives as text and is parsed to a float, so "4.5" shows four and a half
        // stars. An empty or null score falls back to zero stars.
        if (!TextUtils.isEmpty(bean.getService_score())) {
            ratingBar.setRating(Float.parseFloat(bean.getService_score()));
        } else {
            ratingBar.setRating(0f);
        }
    }
}
