/*
 * Binds hospital records into list rows: thumbnail, name, address, star score, distance from the
 * user and registration number. It also wires two taps: the direction icon opens ToThereActivity
 * with start and end coordinates, and the whole row opens HospitalDetailActivity with the hospital
 * id. The hospital's posy is used as latitude and posx as longitude. The user's position comes
 * from the values stored under "latitude" and "longitude" through Utils.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.HisHospital;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ToThereActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalDetailActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.Amap.AMapUtil;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class HisHospitaladapter extends XCommentAdapter<HisHospital> {


    public HisHospitaladapter(Context context, int layoutId, List<HisHospital> datas) {
        super(context, layoutId, datas);


    }

    @Override
    public void convert(final ViewHolder holder, final HisHospital hospital, int position) {

        ImageView toThereImg = (ImageView) holder.getView(R.id.toThereImg);
        ImageView hospitalImg = (ImageView) holder.getView(R.id.iv_hospitalImg);
        LogUtils.e(hospital.getPosx() + "   " + hospital.getPosy() + "   " + hospital.getStar() + "  " + toThereImg);
        // Empty fields are cleared, so the view does not keep what it showed for an earlier row.
        if (!TextUtils.isEmpty(hospital.getThumb())) {
            Glide.with(mContext).load(hospital.getThumb()).into(hospitalImg);
        } else {
            // Passing null still goes through Glide, so a load still pending for this recycled
            // ImageView is replaced and cannot finish later with another hospital's image.
            Glide.with(mContext).load((String) null).into(hospitalImg);
        }
        if (!TextUtils.isEmpty(hospital.getName())) {
            holder.setTexts(R.id.tv_hospitalName, "" + hospital.getName());
        } else {
            holder.setTexts(R.id.tv_hospitalName, "");
        }
        if (!TextUtils.isEmpty(hospital.getAddress())) {
            holder.setTexts(R.id.tv_address, hospital.getAddress());
        } else {
            holder.setTexts(R.id.tv_address, "");
        }
        // The score shows only when it is positive. For example, star 4 shows "4分", and star 0
        // leaves the field blank.
        if (hospital.getStar() > 0) {
            holder.setTexts(R.id.tv_score, hospital.getStar() + "分");
        } else {
            holder.setTexts(R.id.tv_score, "");
        }
        // Latitude (posy) is passed before longitude (posx). An empty result means no distance
        // could be worked out, and the fixed fallback text is shown instead.
        String distanceString = AMapUtil.getDistanceString(hospital.getPosy(), hospital.getPosx());
        if (!TextUtils.isEmpty(distanceString)) {
            holder.setTexts(R.id.tv_distance, distanceString);
        } else {
            holder.setTexts(R.id.tv_distance, "无法计算距离");
        }
        if (!TextUtils.isEmpty(hospital.getReg_num())) {
            holder.setTexts(R.id.tv_regNum, "" + hospital.getReg_num());
        } else {
            holder.setTexts(R.id.tv_regNum, "");
        }
        // Both listeners are set again on every bind because each one captures the final hospital
        // of this call, replacing the listeners a recycled row kept from its earlier item.
        toThereImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Directions open only when a stored latitude and the hospital's posy and posx are
                // non-empty. The stored longitude is not checked, and a non-numeric value throws
                // NumberFormatException.
                if ((!TextUtils.isEmpty(Utils.getValue("latitude")) && (!TextUtils.isEmpty(hospital.getPosy()))
                        && !TextUtils.isEmpty(hospital.getPosx()))) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("startLat", Double.parseDouble(Utils.getValue("latitude")));
                    bundle.putDouble("startLon", Double.parseDouble(Utils.getValue("longitude")));
                    bundle.putDouble("endLat", Double.parseDouble(hospital.getPosy()));
                    bundle.putDouble("endLon", Double.parseDouble(hospital.getPosx()));
                    // Concatenating with "" turns a null city or address into the text "null"
                    // rather than passing null into the bundle.
                    bundle.putString("currentCity", "" + Utils.getValue("city"));
                    bundle.putString("addressName", "" + hospital.getAddress());

                    mContext.startActivity(new Intent(mContext, ToThereActivity.class).putExtras(bundle));

                }
            }
        });
        // A tap on the row opens the detail screen on its own, whether or not a location is
        // stored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, HospitalDetailActivity.class)
                        .putExtra("hospitalId", hospital.getId()));
            }
        });
    }
}
