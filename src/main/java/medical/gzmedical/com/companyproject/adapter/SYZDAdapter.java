/*
 * Binds hospital list rows with name, level, address, cover image and distance from the user's
 * saved location, and opens HospitalDetailActivity with the hospital id on tap. The location is
 * read once, in the constructor, so a location saved later is only used by a new adapter. Distance
 * is measured with AMapUtils. It shows as whole metres below 3000 m and as kilometres from there
 * up.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalDetailActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class SYZDAdapter extends XCommentAdapter<HospitalListBean.HospitalInfo> {
    /**
     * A latitude of 0 is taken to mean no saved location, which leaves every distance blank.
     */
    private double userLat = 0;
    private double userLon = 0;
   private Context context;
    public SYZDAdapter(Context context, int layoutId, List<HospitalListBean.HospitalInfo> datas) {
        super(context, layoutId, datas);
        this.context=context;
        getLatLng();
    }

    @Override
    public void convert(ViewHolder holder, final HospitalListBean.HospitalInfo starHospital, int i) {//starHospital 代表的是一个 HospitalInfo对象
        ImageView ivHospitalImg = holder.getView(R.id.iv_hospitalImg);

        holder.setTexts(R.id.tv_hospitalName,""+starHospital.getName());//医院名称

        //医院等级
        holder.setTexts(R.id.tv_hospitalLevel,!UIUtils.isNotNullOrEmptyText(starHospital.getType_name())?"未知":starHospital.getType_name());

        //医院地址
        if (!UIUtils.isNotNullOrEmptyText(starHospital.getAddress())){
            holder.setTexts(R.id.tv_hospitalAddress,"");
        }else {
            holder.setTexts(R.id.tv_hospitalAddress,starHospital.getAddress());
        }

        //医院距离
        double distance = 0;
        String distanceStr = "";
        if (userLat != 0) {
            try {
                // posy is used as latitude and posx as longitude. If parsing fails, the distance
                // text stays empty.
                distance = AMapUtils.calculateLineDistance(new LatLng(userLat, userLon), new LatLng(Double.parseDouble(starHospital.getPosy()), Double.parseDouble(starHospital.getPosx())));
            } catch (Exception e) {
                distance = -1;
            }

            // The -1 from a parse failure lands here. Below 3000 the metres are truncated, so
            // 2999.8 shows 2999m.
            if (distance < 0) {
                distanceStr = "";
            } else if (distance < 3000) {
                distanceStr = (int) distance + "m";
            } else {

                // Example: 3456 m becomes 3.456, which rounds half up to 3.5; that is not above
                // 10, so it shows 3.5 km.
                BigDecimal bigDecimal = new BigDecimal(distance / 1000);
                if (bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() > 999) {
                    distanceStr = ">999 km";
                } else {
                    // Strictly between 10 and 999, the kilometres are rounded to a whole number:
                    // 12345 m gives 12.3, then 12 km. Exactly 10.0 or 999.0 keep one decimal.
                    if (bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() < 999 && bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() > 10) {
                        distanceStr = (int) bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue() + " km";
                    } else {
                        distanceStr = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + " km";
                    }

                }
            }
        }
        holder.setTexts(R.id.tv_hospitalDistance,""+distanceStr);//显示医院距离

        //封面
        HospitalListBean.HospitalInfo.ImgSrc imgSrc=starHospital.getImg_src().isEmpty()?null:starHospital.getImg_src().get(0);
        String imgSrcs=imgSrc==null?null:imgSrc.getSrc();
        Glide.with(mContext)
                .load(imgSrcs)
                .placeholder(R.mipmap.icon_default_hospital)
                .error(R.mipmap.icon_default_hospital).into(ivHospitalImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as a String extra.
                context.startActivity(new Intent(mContext,HospitalDetailActivity.class).putExtra("hospitalId",""+starHospital.getId()));
            }
        });

    }
    private void getLatLng() {
        String mLat = Utils.getValue("latitude");
        String mLong = Utils.getValue("longitude");
        // Null or empty strings give 0. A parse failure is logged and keeps the field's prior
        // value, and if latitude failed, longitude is skipped.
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
