/*
 * Fills one waiting-queue row with doctor details, patient, hospital, address and registration
 * time, and loads the doctor's photo with Glide. The tip's text and colour depend on how many
 * people are ahead. Because rows are recycled, the tip's original text colours are saved as a view
 * tag, so a row that turned red for an arrived patient can get them back when it later shows a
 * queue count.
 */
package medical.gzmedical.com.companyproject.adapter.user;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.user.HisWaitingListItemVo;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisWaitingActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.DateUtil;

public class HisWaitingAdapter extends XCommentAdapter<HisWaitingListItemVo> {

    private ViewHolder holder;

    public HisWaitingAdapter(HisWaitingActivity context, int layoutId, List<HisWaitingListItemVo> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(ViewHolder holder, final HisWaitingListItemVo s, int position) {
        ImageView doctor_pic = (ImageView) holder.getView(R.id.iv_FriendPic);
        if (!TextUtils.isEmpty(s.getDoctor_name())) {
            holder.setTexts(R.id.tv_doctorName, s.getDoctor_name());
        } else {
            holder.setTexts(R.id.tv_doctorName, "");
        }

        if (!TextUtils.isEmpty(s.getDoctor_post())) {
            holder.setTexts(R.id.tv_position1, s.getDoctor_post());
        } else {
            holder.setTexts(R.id.tv_position1, "");
        }

        if (!TextUtils.isEmpty(s.getDoctor_title())) {
            holder.setTexts(R.id.tv_position2, s.getDoctor_title());
        } else {
            holder.setTexts(R.id.tv_position2, "");
        }

        if (!TextUtils.isEmpty(s.getDepartment_name())) {
            holder.setTexts(R.id.tv_department, s.getDepartment_name());
        } else {
            holder.setTexts(R.id.tv_department, "");
        }

        if (!TextUtils.isEmpty(s.getPatient_name())) {
            holder.setTexts(R.id.tv_patientName, s.getPatient_name());
        } else {
            holder.setTexts(R.id.tv_patientName, "");
        }
        // count is a numeric string. Empty or null gives 0, while a non-numeric value makes
        // Integer.parseInt throw NumberFormatException and the bind fails.
        int waitingCount = TextUtils.isEmpty(s.getCount()) ? 0 : Integer.parseInt(s.getCount());
        View tv_tip = holder.getView(R.id.tv_tip);
        View tv_watingNum = holder.getView(R.id.tv_watingNum);

        // With count "3", the tip says three people are ahead and asks the patient to wait, and
        // the number view shows 3. With "0" or empty, the else branch tells the patient they have
        // checked in and should go to the department.
        if(!TextUtils.isEmpty(s.getCount()) && waitingCount > 0){
            holder.setTexts(R.id.tv_tip,"您前面还有"+s.getCount()+"人，请耐心等待就医");
            holder.setTexts(R.id.tv_watingNum, s.getCount());
            tv_watingNum.setVisibility(View.VISIBLE);
            // Puts back the colours saved by the else branch, because this recycled row may still
            // be red from an earlier item.
            if (tv_tip.getTag(R.id.tv_tip) != null) {
                ((TextView) tv_tip).setTextColor((ColorStateList) tv_tip.getTag(R.id.tv_tip));
            }
        }else{
            // The colours are saved only once, before the first switch to red, so the tag always
            // holds the layout's colours and never the red.
            if (tv_tip.getTag(R.id.tv_tip) == null) {
                tv_tip.setTag(R.id.tv_tip, ((TextView) tv_tip).getTextColors());
            }
            holder.setTexts(R.id.tv_tip,"你已到院报到，请到尽快到相关科室就诊");
            holder.setTextColor(R.id.tv_tip, Color.rgb(255, 0, 0));
            tv_watingNum.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(s.getAddress())) {
            holder.setTexts(R.id.tv_hospitalAddress, s.getAddress());
        } else {
            holder.setTexts(R.id.tv_hospitalAddress, "");
        }

        if (!TextUtils.isEmpty(s.getHospital_name())) {
            holder.setTexts(R.id.tv_hospital, s.getHospital_name());
        } else {
            holder.setTexts(R.id.tv_hospital, "");
        }
        String doctor_path = (String) doctor_pic.getTag();
        if(!TextUtils.equals(s.getDoctor_picture(),doctor_path)){
            doctor_pic.setImageResource(R.mipmap.wutu);
        }
        // Glide shows the wutu image while loading and again if the load fails.
        Glide.with(mContext).load(s.getDoctor_picture()).placeholder(R.mipmap.wutu).error(R.mipmap.wutu).into(doctor_pic);
        // registration_time is a string of seconds. It is parsed, multiplied by 1000 and formatted
        // as a date, then the interval is appended after a space. An empty or non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        holder.setTexts(R.id.tv_time, DateUtil.stampToYMD(Long.parseLong(s.getRegistration_time()) * 1000) +" "+ s.getRegistration_interval());



    }



}
