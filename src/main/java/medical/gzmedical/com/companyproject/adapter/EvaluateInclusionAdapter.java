/*
 * Binds one user comment per row: an avatar, the nickname, the comment text, a formatted timestamp
 * and a five-star rating built from the effect score. Every field is written through the
 * ViewHolder's setTexts and setImage helpers, while the avatar is loaded with Glide.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melleno.utils.WDateUtils;

import java.util.Date;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

public class EvaluateInclusionAdapter extends XCommentAdapter<FindDoctorBean.UserComment> {
    public EvaluateInclusionAdapter(Context context, int layoutId, List<FindDoctorBean.UserComment> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, FindDoctorBean.UserComment userComment, int position) {
        ImageView imageView = holder.getView(R.id.evaluateIcon);
        // A missing or failing avatar URL falls back to the default hospital icon, which is also
        // shown while the image loads.
        Glide.with(mContext).load(userComment.getUser_headimg()).placeholder(R.mipmap.icon_default_hospital).error(R.mipmap.icon_default_hospital).into(imageView);
        holder.setTexts(R.id.nickName,userComment.getNick_name());
        holder.setTexts(R.id.evaluateContent,userComment.getComment());
        // add_time is treated as seconds and multiplied by 1000L to give the milliseconds Date
        // expects; the L keeps the product in long arithmetic.
        holder.setTexts(R.id.evaluateTime, WDateUtils.formatDate(new Date(userComment.getAdd_time()*1000L), "yyyy年MM月dd日 HH:mm:ss"));





        // Each branch sets all five stars because rows are recycled, so no star image from a
        // previous comment survives. The thresholds fill one star per whole point up to five. For
        // example, a score of 3 gives three full and two empty stars, a score above 5 gives five
        // full, and anything below 1, zero or negative included, gives five empty.
        if (userComment.getEffect_score()>=5){
            holder.setImage(R.id.stars1,R.mipmap.stars_full);
            holder.setImage(R.id.stars2,R.mipmap.stars_full);
            holder.setImage(R.id.stars3,R.mipmap.stars_full);
            holder.setImage(R.id.stars4,R.mipmap.stars_full);
            holder.setImage(R.id.stars5,R.mipmap.stars_full);
        }else if (userComment.getEffect_score()>=4){
            holder.setImage(R.id.stars1,R.mipmap.stars_full);
            holder.setImage(R.id.stars2,R.mipmap.stars_full);
            holder.setImage(R.id.stars3,R.mipmap.stars_full);
            holder.setImage(R.id.stars4,R.mipmap.stars_full);
            holder.setImage(R.id.stars5,R.mipmap.stars_empty);
        }else if (userComment.getEffect_score()>=3){
            holder.setImage(R.id.stars1,R.mipmap.stars_full);
            holder.setImage(R.id.stars2,R.mipmap.stars_full);
            holder.setImage(R.id.stars3,R.mipmap.stars_full);
            holder.setImage(R.id.stars4,R.mipmap.stars_empty);
            holder.setImage(R.id.stars5,R.mipmap.stars_empty);
        }else if (userComment.getEffect_score()>=2){
            holder.setImage(R.id.stars1,R.mipmap.stars_full);
            holder.setImage(R.id.stars2,R.mipmap.stars_full);
            holder.setImage(R.id.stars3,R.mipmap.stars_empty);
            holder.setImage(R.id.stars4,R.mipmap.stars_empty);
            holder.setImage(R.id.stars5,R.mipmap.stars_empty);

        }else if (userComment.getEffect_score()>=1){
            holder.setImage(R.id.stars1,R.mipmap.stars_full);
            holder.setImage(R.id.stars2,R.mipmap.stars_empty);
            holder.setImage(R.id.stars3,R.mipmap.stars_empty);
            holder.setImage(R.id.stars4,R.mipmap.stars_empty);
            holder.setImage(R.id.stars5,R.mipmap.stars_empty);
        }else {
            holder.setImage(R.id.stars1,R.mipmap.stars_empty);
            holder.setImage(R.id.stars2,R.mipmap.stars_empty);
            holder.setImage(R.id.stars3,R.mipmap.stars_empty);
            holder.setImage(R.id.stars4,R.mipmap.stars_empty);
            holder.setImage(R.id.stars5,R.mipmap.stars_empty);
        }


    }
}
