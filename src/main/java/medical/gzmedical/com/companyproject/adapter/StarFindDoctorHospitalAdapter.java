/*
 * Binds FindDoctorBean.DoctorList entries into list rows, using one of two row layouts chosen by
 * the tag passed to the constructor. Both branches load the doctor thumbnail with Glide and fill
 * the text views. Each branch also wires two clicks: a button that opens WenZhenActivity with the
 * doctor's name and Hx id, and the whole row, which opens WenZhenDoctorDetailActivity with the
 * doctor object. The second layout also shows a reception time range and builds one coloured chip
 * for each lab tag. The constructor reads the stored user coordinates through getLatLng.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WenZhenActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WenZhenDoctorDetailActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.DensityUtil;
import medical.gzmedical.com.companyproject.utils.Utils;

public class StarFindDoctorHospitalAdapter extends XCommentAdapter<FindDoctorBean.DoctorList> {
    private Context context;
    private double userLat = 0.0;
    private double userLon = 0.0;
    /**
     * Selects the row layout: 0 means the layout with imageView8 and button3, and any other value
     * means the layout with iv_hospitalImg, tagContent and call_the_doctor. The value has to agree
     * with the layoutId passed in, since each branch only looks up the view ids of its own layout.
     */
    int tag=0;
    public StarFindDoctorHospitalAdapter(Context context, int layoutId, List<FindDoctorBean.DoctorList> datas,int tag) {
        super(context, layoutId, datas);
        this.context = context;
        this.tag=tag;
        getLatLng();
    }

    @Override
    public void convert(final ViewHolder holder, final FindDoctorBean.DoctorList doctor, int position) {
        if(tag==0){
            ImageView iv=holder.getView(R.id.imageView8);
            Log.e("huang ImgPath", "" + doctor.getDoctor_thumb());
            Glide.with(mContext).load(doctor.getDoctor_thumb()).placeholder(R.mipmap.icon_default_hospital).error(R.mipmap.icon_default_hospital).into(iv);

            // Prefixing "" turns the value into a String, so a null field is shown as the text
            // null rather than left blank.
            holder.setTexts(R.id.textView10, "" + doctor.getDoctor_name());
            holder.setTexts(R.id.textView13, doctor.getDetail());
            holder.setTexts(R.id.textView16, "" + doctor.getDoctor_post());
            holder.setTexts(R.id.textView11, "" + doctor.getDepartment());
            holder.setTexts(R.id.textView12, "医院：" + doctor.getDoctor_hospital());
            holder.setClickListener(R.id.button3, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The doctor name goes under the key DoctorName and the Hx id under userId, so
                    // these keys must match what WenZhenActivity reads.
                    context.startActivity(new Intent(mContext, WenZhenActivity.class).putExtra("DoctorName",doctor.getDoctor_name()).putExtra("userId",doctor.getHx_id()));
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, WenZhenDoctorDetailActivity.class);
                    // The whole bean goes in as an extra named dataList, so
                    // FindDoctorBean.DoctorList has to be a type putExtra accepts, such as
                    // Serializable or Parcelable.
                    intent.putExtra("dataList",doctor);
                    context.startActivity(intent);
                }
            });
        }else{
            ImageView iv=holder.getView(R.id.iv_hospitalImg);
            Log.e("huang ImgPath", "" + doctor.getDoctor_thumb());
            Glide.with(mContext).load(doctor.getDoctor_thumb()).placeholder(R.mipmap.icon_default_hospital).error(R.mipmap.icon_default_hospital).into(iv);

            holder.setTexts(R.id.tv_hospitalName, "" + doctor.getDoctor_name());
            holder.setTexts(R.id.tv_hospitalLevel, doctor.getGood_at());

            holder.setTexts(R.id.textview1, "" + doctor.getDoctor_post());
            holder.setTexts(R.id.textview2, "" + doctor.getDepartment());
            holder.setTexts(R.id.doctorHospital, "" + doctor.getDoctor_hospital());
            // The range is shown only when both start and end are non-empty; for example, 08:00
            // and 12:00 give 接诊时间：08:00-12:00. If either is null or empty, the text falls back to
            // ---.
            if(!TextUtils.isEmpty(doctor.getDiagno_start_time())&&!TextUtils.isEmpty(doctor.getDiagno_end_time())){
                // This time view id comes from com.melleno.R, not the app's own R.
                holder.setTexts(com.melleno.R.id.time, "接诊时间：" + doctor.getDiagno_start_time()+"-"+doctor.getDiagno_end_time());
            }else {
                holder.setTexts(com.melleno.R.id.time, "接诊时间：" + "---");
            }

            // 复用的条目先清除旧标签
            LinearLayout tagContent = (LinearLayout) holder.getView(R.id.tagContent);
            if (tagContent != null) {
                tagContent.removeAllViews();
            }
            // A null or empty tag list leaves the container empty after the clearing above.
            if(doctor.getLab_tag()!=null&&doctor.getLab_tag().size()>0){
                // i alternates the chip style: tags at even positions (0, 2, …) get the first
                // colour with green_bg0, and tags at odd positions get the second colour with
                // orange_bg0.
                int i=0;
                for (String doctorTag:doctor.getLab_tag()) {
                    TextView textView=new TextView(context);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMarginEnd(DensityUtil.dip2px(context,5));
                    textView.setLayoutParams(layoutParams);
                    textView.setText(doctorTag);
                    // setTextSize with a single argument uses scaled-pixel units, so 8 means 8sp,
                    // while the padding and margin are passed through DensityUtil.dip2px.
                    textView.setTextSize(8);
                    textView.setPadding(DensityUtil.dip2px(context,5),DensityUtil.dip2px(context,1),DensityUtil.dip2px(context,5),DensityUtil.dip2px(context,1));
                    textView.setTextColor(Color.parseColor(i%2==0?"#57A532":"#FF8640"));
                    textView.setBackgroundResource(i%2==0?R.drawable.green_bg0:R.drawable.orange_bg0);
                    tagContent.addView(textView);
                    i++;
                }
            }
            holder.setClickListener(R.id.call_the_doctor, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(mContext, WenZhenActivity.class).putExtra("DoctorName",doctor.getDoctor_name()).putExtra("userId",doctor.getHx_id()));
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, WenZhenDoctorDetailActivity.class);
                    intent.putExtra("dataList",doctor);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * 获取经纬度
     */
    private void getLatLng() {
        // Reads the strings saved under the latitude and longitude keys, and a null or empty
        // string gives 0. If parsing throws, the exception is caught and logged, and any field not
        // yet assigned keeps its earlier value, which is 0.0 from the field initialiser.
        String latitude = Utils.getValue("latitude");
        String longitude = Utils.getValue("longitude");
        try {
            if (latitude != null && latitude.length() != 0) {
                userLat = Double.parseDouble(latitude);
            } else {
                userLat = 0;
            }

            if (longitude != null && longitude.length() != 0) {
                userLon = Double.parseDouble(longitude);
            } else {
                userLon = 0;
            }

        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }
}
