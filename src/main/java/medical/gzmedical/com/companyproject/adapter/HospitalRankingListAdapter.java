/*
 * Renders a ranked list of FriendDoctor entries, though its view ids name hospitals. The rank
 * number comes from the position, and the top three rows get red text and a different badge. The
 * doctor's name and photo come from the entry, while the level text, both scores and both rating
 * bars are fixed values.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class HospitalRankingListAdapter extends XCommentAdapter<FindDoctorBean.DoctorList> {
    private Context context;

    public HospitalRankingListAdapter(Context context, int layoutId, List<FindDoctorBean.DoctorList> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, FindDoctorBean.DoctorList doctor, int position) {
        // The rank is the position plus one, so row 0 shows "1".
        holder.setTexts(R.id.tv_topPosition, "" + (position + 1));
        TextView tvTopPosition = (TextView) holder.getView(R.id.tv_topPosition);
        ImageView ivTopLogo = (ImageView) holder.getView(R.id.iv_topLogo);
        // Both branches set the colour and the badge, so a recycled row from the top three does
        // not keep red in a lower rank.
        if (getRedPic(position)) {
            tvTopPosition.setTextColor(context.getResources().getColor(R.color.red));
            ivTopLogo.setImageResource(R.mipmap.ranking_top);
        } else {
            tvTopPosition.setTextColor(context.getResources().getColor(R.color.greyII));
            ivTopLogo.setImageResource(R.mipmap.ranking_top2);
        }
        holder.setTexts(R.id.tv_hospitalName, "" + doctor.getDoctor_name());
        holder.setTexts(R.id.tv_hospitalType, "");
        holder.setTexts(R.id.tv_hospitalLevel, "特级名医");
        holder.setTexts(R.id.tv_service_score, "5分");
        holder.setTexts(R.id.tv_treatScore, "5分");
        RatingBar rtServiceScore = (RatingBar) holder.getView(R.id.rt_serviceScore);
        RatingBar rtTreatEffectScore = (RatingBar) holder.getView(R.id.rt_treatEffectScore);
        rtServiceScore.setRating(5);
        rtTreatEffectScore.setRating(5);

        ImageView ivHospitalImg = (ImageView) holder.getView(R.id.iv_hospitalImg);
        // The fallback image is set first, so a row with no thumbnail does not keep a recycled
        // photo. Glide then replaces it only when a thumbnail URL is present.
        ivHospitalImg.setImageResource(R.mipmap.wutu);
        if (UIUtils.isNotNullOrEmptyText(doctor.getDoctor_thumb())) {
            Glide.with(context).load(doctor.getDoctor_thumb()).into(ivHospitalImg);
        }
    }

    private Boolean getRedPic(int position) {
        // Positions 0, 1 and 2 (ranks 1 to 3) return true, and all others false.
        if (position == 0 || position == 1 || position == 2) {
            return true;
        } else {
            return false;
        }
    }
}
