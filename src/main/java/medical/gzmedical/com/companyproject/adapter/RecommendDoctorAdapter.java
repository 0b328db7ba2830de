/*
 * Binds recommended doctor rows with name, post, department, hospital, skill and avatar. Tapping a
 * row opens WebsiteActivity with the doctor's name as the title and the home page as the URL.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.RecommendDoctorBean;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class RecommendDoctorAdapter extends XCommentAdapter<RecommendDoctorBean.RecommendDoctor> {

    private Context context;
    public RecommendDoctorAdapter(Context context, int layoutId, List<RecommendDoctorBean.RecommendDoctor> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, final RecommendDoctorBean.RecommendDoctor doctor, int i) {
        // The empty-string prefix shows a null name or department as "null", unlike post and
        // hospital, which fall back to empty text.
        holder.setTexts(R.id.tv_doctorName,""+doctor.getDoctor_name());
        if (!UIUtils.isNotNullOrEmptyText(doctor.getDoctor_post())){
            holder.setTexts(R.id.tv_doctorPosition,"");
        }else {
            holder.setTexts(R.id.tv_doctorPosition,doctor.getDoctor_post());
        }

        holder.setTexts(R.id.tv_doctorDepartment,""+doctor.getDepartment());
        // trim() is called on the value only when getDoctor_hospital() is not null.
        holder.setTexts(R.id.tv_doctorHospital,doctor.getDoctor_hospital()==null?"":doctor.getDoctor_hospital().trim());
        if (UIUtils.isNotNullOrEmptyText(doctor.getExpert())){
            holder.setTexts(R.id.tv_doctorSkill,"" +doctor.getExpert().trim());
        }else {
            // Missing or empty expertise shows the placeholder text meaning no data.
            holder.setTexts(R.id.tv_doctorSkill,"暂无数据");
        }

        CircleImageView civ_headImg=holder.getView(R.id.civ_headImg);
        // Set before the Glide load, so a recycled view shows the default image rather than the
        // previous doctor's photo when there is no thumbnail.
        civ_headImg.setImageResource(R.mipmap.wutu);
        if (UIUtils.isNotNullOrEmptyText(doctor.getDoctor_thumb())){
            Glide.with(context).load(doctor.getDoctor_thumb()).into(civ_headImg);
        }

        //网页界面显示
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null home page is sent as the string "null" because of the concatenation.
                context.startActivity(new Intent(context,WebsiteActivity.class).putExtra("title",""+doctor.getDoctor_name()).putExtra("url",""+doctor.getHome_page()));
            }
        });

    }
}
