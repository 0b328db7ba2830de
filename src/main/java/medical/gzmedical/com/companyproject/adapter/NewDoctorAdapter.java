/*
 * Binds doctor list rows: the avatar, with a default hospital image while loading or on error,
 * plus the name and introduction. It wires two taps. The consult button opens WenZhenActivity with
 * the doctor's name and chat id, and the row itself opens WenZhenDoctorDetailActivity with the
 * whole doctor object. getLatLng reads the saved user coordinates into userLat and userLon.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WenZhenActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WenZhenDoctorDetailActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.Utils;

public class NewDoctorAdapter extends XCommentAdapter<FindDoctorBean.DoctorList> {

    private Context context;
    /**
     * Zero stands for no saved location; the fields stay zero until getLatLng assigns them.
     */
    private double userLat = 0;
    private double userLon = 0;

    public NewDoctorAdapter(Context context, int layoutId, List<FindDoctorBean.DoctorList> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, final FindDoctorBean.DoctorList  doctor, int i) {
        //依次是医生头像，医生名字，医生简介，在线问诊
        ImageView doctor_avatar = holder.getView(R.id.imageView15);
        Log.e("kai ImgPath", "" + doctor.getDoctor_thumb());
        Glide.with(mContext).load(doctor.getDoctor_thumb()).placeholder(R.mipmap.icon_default_hospital).error(R.mipmap.icon_default_hospital).into(doctor_avatar);
        // The empty-string prefix shows a null name as the text "null".
        holder.setTexts(R.id.textView17, "" + doctor.getDoctor_name());
        holder.setTexts(R.id.textView23, doctor.getDetail());//医生简介
        holder.setClickListener(R.id.textView26, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //传话聊天的名字和医生id
                context.startActivity(new Intent(mContext, WenZhenActivity.class).putExtra("DoctorName",doctor.getDoctor_name()).putExtra("userId",doctor.getHx_id()));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到详情页面
                Intent intent = new Intent(mContext, WenZhenDoctorDetailActivity.class);
                // Putting the object in an Intent requires DoctorList to be Serializable or
                // Parcelable.
                intent.putExtra("dataList", doctor);
                context.startActivity(intent);
            }
        });

    }

    private void getLatLng() {
        String mLat = Utils.getValue("latitude");
        String mLong = Utils.getValue("longitude");
        // Null or empty strings become 0. A value that fails to parse throws, so the field being
        // parsed keeps its old value; if latitude fails, longitude is not read at all.
        try {
            if (mLat == null || mLat.length() == 0) {
                userLat = 0;
            } else {
                userLat = Double.parseDouble(mLat);
            }
            if (mLong == null || mLong.length() == 0) {
                userLon = 0;
            } else {
                userLon = Double.parseDouble(mLong);
            }
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }

    }

}
