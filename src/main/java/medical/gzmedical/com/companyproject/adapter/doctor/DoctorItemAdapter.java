/*
 * Shows nearby doctors, one row per DoctorItemVo, with name, hospital, posts, scores, expertise,
 * fee and distance, and wires two buttons per row. The user's position is read once in the
 * constructor from stored latitude and longitude values. The route button later hands that
 * position to ToThereActivity as the start point. The appointment button opens the appointment
 * time dialog for logged-in users and the login page otherwise.
 */
package medical.gzmedical.com.companyproject.adapter.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.doctor.DoctorItemVo;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ToThereActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DiseaseDialogUtils;
import medical.gzmedical.com.companyproject.utils.Amap.AMapUtil;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * ==============================================
 * 描    述：附近的医生item
 * ==============================================
 */

public class DoctorItemAdapter extends XCommentAdapter<DoctorItemVo> {
    /**
     * Starts true, so the bottom action area shows until setBottomShow(false) is called. convert
     * reads it at bind time, so rows already on screen change only once they are rebound.
     */
    private boolean isBottomShow = true;

    private Activity activity;
    private double userLat;
    private double userLon;

    public DoctorItemAdapter(Context context, int layoutId, List<DoctorItemVo> datas) {
        super(context, layoutId, datas);
        String lat = Utils.getValue("latitude");  //用户的地理位置
        String lon = Utils.getValue("longitude");
        // An empty or missing string gives 0, which the route button treats as no known position.
        // If parsing fails, the exception is logged and any value not yet parsed keeps the field
        // default of 0. For example, a good latitude with a bad longitude leaves userLat set and
        // userLon at 0.
        try {
            if (lat != null && lat.length() != 0) {
                userLat = Double.parseDouble(lat);
            } else {
                userLat = 0;
            }
            if (lon != null && lon.length() != 0) {
                userLon = Double.parseDouble(lon);
            } else {
                userLon = 0;
            }
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(final ViewHolder holder, final DoctorItemVo itemEntity, int pos) {
        ImageView doctorHeadImg = (ImageView) holder.getView(R.id.iv_FriendPic);
        if (!TextUtils.isEmpty(itemEntity.getDoctor_truename())) {
            holder.setTexts(R.id.tv_doctorName, "" + itemEntity.getDoctor_truename());
        }
        if (!TextUtils.isEmpty(itemEntity.getHospital_name())) {
            holder.setTexts(R.id.tv_hospital_name, "" + itemEntity.getHospital_name());
        }
        if (!TextUtils.isEmpty(itemEntity.getDoctor_post())) {
            holder.setTexts(R.id.tv_positin1, "" + itemEntity.getDoctor_post());
        }
        if (!TextUtils.isEmpty(itemEntity.getDoctor_title())) {
            holder.setTexts(R.id.tv_position2, "" + itemEntity.getDoctor_title());
        }

        if (!TextUtils.isEmpty(itemEntity.getDoctor_effect_score())) {
            // Scores are shown as given with the 分 suffix, so "4.8" becomes "4.8分".
            holder.setTexts(R.id.doctor_effect_score, itemEntity.getDoctor_effect_score() + "分");
        }
        if (!TextUtils.isEmpty(itemEntity.getDoctor_service_score())) {
            holder.setTexts(R.id.tv_attitude, itemEntity.getDoctor_service_score() + "分");
        }
        if (!TextUtils.isEmpty(itemEntity.getDoctor_expert())) {
            holder.setTexts(R.id.tv_expert, "" + itemEntity.getDoctor_expert());
        } else {
            holder.setTexts(R.id.tv_expert, "");
        }
        if (!TextUtils.isEmpty(itemEntity.getRegisteredfee_fee())) {
            holder.setTexts(R.id.btn_doAppointment, "预约" + itemEntity.getRegisteredfee_fee());
        }

        LinearLayout ll_itemBottom = (LinearLayout) holder.getView(R.id.ll_itemBottom);
        Button btn_doAppointment = (Button) holder.getView(R.id.btn_doAppointment);
        TextView tv_checkLoad = (TextView) holder.getView(R.id.tv_checkLoad);

        // The area is hidden while the flag is false and shown again once it is true.
        if (!isBottomShow) {
            ll_itemBottom.setVisibility(View.GONE);
        } else {
            ll_itemBottom.setVisibility(View.VISIBLE);
        }

        // AMapUtil works out the distance from the hospital's coordinate strings. An empty result
        // shows a fixed cannot-calculate message instead.
        String distanceString = AMapUtil.getDistanceString(itemEntity.getHospital_latitude(), itemEntity.getHospital_longitude());
        if (!TextUtils.isEmpty(distanceString)) {
            holder.setTexts(R.id.tv_distance, distanceString);
        } else {
            holder.setTexts(R.id.tv_distance, "无法计算距离");
        }
        String headImg = (String) doctorHeadImg.getTag();
        // When the tag on the image view differs from this row's picture URL, the placeholder is
        // set first, so an image from a previous bind is not seen while Glide loads. Glide then
        // shows the placeholder again during loading and the same image on error.
        if (!TextUtils.equals(itemEntity.getPicture(), headImg)) {
            doctorHeadImg.setImageResource(R.mipmap.wutu);
        }

        Glide.with(mContext)
                .load(itemEntity.getPicture())
                .placeholder(R.mipmap.wutu)
                .error(R.mipmap.wutu)
                .into(doctorHeadImg);

        /**
         * 预约点击事件
         */
        btn_doAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isLogin()) {
                    // The doctor id is turned into a string by appending it to "". activity is
                    // whatever setActivity last stored, or null if setActivity was never called.
                    DiseaseDialogUtils.showAppointmentTime(mContext, activity, itemEntity.getDoctor_his_uid() + "", itemEntity.getDate(), itemEntity.getSubsection_type());
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        /**
         * 查看路线点击事件 ToThereActivity
         */
        tv_checkLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转选取路线页面
                if (userLat == 0 || TextUtils.isEmpty(itemEntity.getHospital_longitude())
                        || TextUtils.isEmpty(itemEntity.getHospital_latitude())) {
                    return;
                }
                Bundle b = new Bundle();
                b.putDouble("startLat", userLat);
                b.putDouble("startLon", userLon);

                // The hospital coordinates are strings parsed here. The start point, end point,
                // city and address all go to ToThereActivity as extras.
                b.putDouble("endLat", Double.parseDouble(itemEntity.getHospital_latitude()));
                b.putDouble("endLon", Double.parseDouble(itemEntity.getHospital_longitude()));
                b.putString("currentCity", "" + Utils.getValue("city"));
                b.putString("addressName", "" + itemEntity.getHospital_address());
                mContext.startActivity(new Intent(mContext, ToThereActivity.class).putExtras(b));

            }
        });

    }

    public DoctorItemVo getItemValue(int position) {
        // Returns the item straight from the data list, so position must lie between 0 and size
        // minus one.
        return mDatas.get(position);
    }

    /**
     * 是否显示底部
     */
    public void setBottomShow(Boolean isShow) {
        isBottomShow = isShow;
    }
}
