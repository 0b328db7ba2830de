/*
 * Binds StarHospitalBean.StarHospital items into hospital rows showing a thumbnail, name, level
 * with owner, address and straight-line distance from the user. The user's coordinates are read
 * once in the constructor by getLatLng and reused for every row, so a location saved later is
 * picked up only by a new adapter. Tapping a row opens HospitalDetailActivity with the hospital
 * id.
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
import medical.gzmedical.com.companyproject.bean.StarHospitalBean;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalDetailActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class StarHospitalAdapter extends XCommentAdapter<StarHospitalBean.StarHospital> {
    private Context context;
    private double userLat = 0.0;
    private double userLon = 0.0;
    public StarHospitalAdapter(Context context, int layoutId, List<StarHospitalBean.StarHospital> datas) {
        super(context, layoutId, datas);
        this.context = context;
        getLatLng();
    }

    @Override
    public void convert(ViewHolder holder, final StarHospitalBean.StarHospital starHospital, int position) {
        ImageView iv=holder.getView(R.id.iv_hospitalImg);
        Log.e("huang ImgPath", "" + starHospital.getThumb());
        // getThumb is appended to a fixed host prefix, so it must hold only the path part of the
        // image address.
        Glide.with(mContext).load("http://res.hospital.example" + starHospital.getThumb()).placeholder(R.mipmap.icon_default_hospital).error(R.mipmap.icon_default_hospital).into(iv);

        holder.setTexts(R.id.tv_hospitalName, "" + starHospital.getName());
        // A level rejected by UIUtils.isNotNullOrEmptyText shows as 未知. The owner follows after
        // two spaces, or nothing when it is empty, so a level of 三甲 with no owner gives "三甲  ".
        String level = starHospital.getLevel_name();
        if (!UIUtils.isNotNullOrEmptyText(level)) {
            level = "未知";
        }
        holder.setTexts(R.id.tv_hospitalLevel, level + "  " + (UIUtils.isNotNullOrEmptyText(starHospital.getOwner()) ? starHospital.getOwner() : ""));
        if (!UIUtils.isNotNullOrEmptyText(starHospital.getAddress())) {
            holder.setTexts(R.id.tv_hospitalAddress, "");
        } else {
            holder.setTexts(R.id.tv_hospitalAddress, starHospital.getAddress());
        }
        double distance = 0;
        String distanceStr = "";
        // Distance is worked out only when a user latitude is set; otherwise distanceStr stays empty and
        // the distance text is cleared. If the hospital coordinates fail to parse, the distance
        // text is cleared as well.
        if (userLat != 0.0) {
            try {
                // posy is used as latitude and posx as longitude, and the AMap result is in
                // metres.
                distance = AMapUtils.calculateLineDistance(new LatLng(userLat, userLon), new LatLng(Double.parseDouble(starHospital.getPosy()), Double.parseDouble(starHospital.getPosx())));
            } catch (Exception e) {
                distance = -1;
            }
            // Setting the scale rounds half up. For example, 2876.4 shows as "2876m",
            // 3456 as "3.5 km", 12345 as "12 km", and anything above 999 km as ">999 km".
            if (distance < 0) {
                distanceStr = "";
            } else if (distance < 3000) {
                distanceStr = (int) distance + "m";
            } else {
                BigDecimal res = new BigDecimal(distance / 1000);
                // Edge cases of this chain: exactly 10000 m rounds to 10.0, which is not above 10,
                // so it shows as "10.0 km". Exactly 999000 m gives 999.0, which is neither above
                // nor below 999, so it also takes the one-decimal branch as "999.0 km".
                if (res.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() > 999) {
                    distanceStr = ">999 km";
                } else if (res.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() < 999 && res.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() > 10) {
                    distanceStr = (int) res.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue() + " km";
                } else {
                    distanceStr = res.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + " km";
                }
            }
        }
        // distanceStr is still empty here when no user latitude was stored, so setting it clears
        // any distance left on a recycled row.
        holder.setTexts(R.id.tv_hospitalDistance, distanceStr);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(mContext, HospitalDetailActivity.class).putExtra("hospitalId",starHospital.getId()));
            }
        });

    }


    /**
     * 获取经纬度
     */
    private void getLatLng() {
        // A null or empty value gives 0, and a parse failure is logged while unassigned fields
        // stay 0.0. Because convert tests only userLat, a stored latitude with a missing longitude
        // measures from longitude 0.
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
