/*
 * Shows a doctor's profile from a FindDoctorBean.DoctorList passed in the dataList extra: photo,
 * name, post, department, hospital, specialty, both consultation fees, hours, colored tags and
 * user comments. initSuccessView reads the doctor and binds the views, initData fills them, and
 * initListener wires the three buttons. From here the user can open an appointment fragment inside
 * ContainerHomeActivity with the whole doctor object, or start WenZhenActivity keyed by the
 * doctor's hx_id.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melleno.ContainerHomeActivity;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.EvaluateInclusionAdapter;
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.fragment.kotlin.appointment.AppointmentFragment;
import medical.gzmedical.com.companyproject.utils.DensityUtil;

public class WenZhenDoctorDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set once in initSuccessView and then read by initData and onClick; it is never replaced.
     */
    FindDoctorBean.DoctorList doctor;
    Bundle bundle;
    View mActionBar;
    ImageView mBack;
    TextView mTitle;
    ImageView mDoctorImg;
    TextView mDoctorName;
    TextView doctor_post;
    TextView department;
    TextView mDoctorDetail;
    Button makeAppointment;
    Button wenZhen;
    TextView mDoctorHospital;
    LinearLayout mTagContent;
    TextView mVideoConsultationPrice;
    TextView mGraphicConsultationPrice;
    TextView mBriefIntroductionContent;
    TextView mTime;
    RecyclerView mEvaluateInclusionRecyclerView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;

            case R.id.makeAppointment:
                // The doctor object is passed whole as the data extra; it is Serializable, since
                // it was read with getSerializableExtra.
                Intent intent = ContainerHomeActivity.getIntent(this, AppointmentFragment.class);
                intent.putExtra("data", doctor);
                startActivity(intent);
                break;

            case R.id.button4:
                // Without an hx_id there is nothing to start the consultation with, so only a
                // toast is shown and no screen opens.
                if (TextUtils.isEmpty(doctor.getHx_id())) {
                    Toast.makeText(this, "环信ID为空！", Toast.LENGTH_LONG).show();
                    return;
                }
                // hx_id is sent as both DoctorName and userId; WenZhenActivity forwards userId to
                // FriendDetailActivity.
                startActivity(new Intent(WenZhenDoctorDetailActivity.this, WenZhenActivity.class).putExtra("DoctorName", doctor.getHx_id()).putExtra("userId", doctor.getHx_id()));
                break;

        }
    }

    @Override
    protected View initSuccessView() {
        View mRootView = View.inflate(this, R.layout.activity_find_hospital_wenzhen_doctor_detail2, null);
        mActionBar = mRootView.findViewById(R.id.include);
        // The included top bar takes the status bar color from resources.
        mActionBar.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
        // The "dataList" extra must be present: doctor is used at once in the log call and
        // again throughout initData.
        doctor = (FindDoctorBean.DoctorList) getIntent().getSerializableExtra("dataList");
        Log.e("huang", doctor.toString());
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initData() {
        // Glide shows icon_default_hospital while the photo loads and again if loading fails.
        Glide.with(this).load(doctor.getDoctor_thumb()).placeholder(R.mipmap.icon_default_hospital).error(R.mipmap.icon_default_hospital).into(mDoctorImg);
        mDoctorName.setText(doctor.getDoctor_name());
        department.setText(doctor.getDepartment());
        doctor_post.setText(doctor.getDoctor_post());
        mDoctorDetail.setText(doctor.getGood_at());
        mDoctorHospital.setText(doctor.getDoctor_hospital());
        // A trailing .00 is cut before the unit is added, so a fee of 120.00 shows as 120元/次 while
        // 120.50 stays 120.50元/次. Fee_2 feeds the video price and Fee_1 the graphic price on the
        // next line.
        mVideoConsultationPrice.setText((doctor.getFee_2().endsWith(".00") ? doctor.getFee_2().substring(0, doctor.getFee_2().length() - 3) : doctor.getFee_2()) + "元/次");
        mGraphicConsultationPrice.setText((doctor.getFee_1().endsWith(".00") ? doctor.getFee_1().substring(0, doctor.getFee_1().length() - 3) : doctor.getFee_1()) + "元/次");
        mBriefIntroductionContent.setText(doctor.getDetail());
        // If either end of the hours is empty, a dash placeholder replaces the whole range; for
        // example, a start of 08:00 with an empty end shows ---.
        if (TextUtils.isEmpty(doctor.getDiagno_start_time()) || TextUtils.isEmpty(doctor.getDiagno_end_time())) {
            mTime.setText("接诊时间：" + "---");
        } else {
            mTime.setText("接诊时间：" + doctor.getDiagno_start_time() + "-" + doctor.getDiagno_end_time());
        }
        // One small TextView is appended per tag, with colors alternating by position: even
        // indexes get green text and background, odd indexes orange, so three tags read green,
        // orange, green.
        if (doctor.getLab_tag() != null && doctor.getLab_tag().size() > 0) {
            int i = 0;
            for (String value : doctor.getLab_tag()) {
                TextView textView = new TextView(getBaseContext());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margin and padding are given in dp and converted to pixels by DensityUtil for
                // the current screen density.
                layoutParams.setMarginEnd(DensityUtil.dip2px(getBaseContext(), 5f));
                textView.setLayoutParams(layoutParams);
                textView.setText(value);
                // setTextSize(float) takes scaled pixels, so this sets 8sp.
                textView.setTextSize(8);
                textView.setPadding(DensityUtil.dip2px(getBaseContext(), 5f), DensityUtil.dip2px(getBaseContext(), 1f), DensityUtil.dip2px(getBaseContext(), 5f), DensityUtil.dip2px(getBaseContext(), 1f));
                textView.setTextColor(Color.parseColor(i % 2 == 0 ? "#57A532" : "#FF8640"));
                textView.setBackgroundResource(i % 2 == 0 ? R.drawable.green_bg0 : R.drawable.orange_bg0);
                i++;
                mTagContent.addView(textView);
            }
        }
        EvaluateInclusionAdapter adapter = new EvaluateInclusionAdapter(getBaseContext(), R.layout.item_doctor_evaluation, doctor.getUser_comment());
        // The layout manager refuses vertical scrolling, so the comment list never scrolls on its
        // own.
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(getBaseContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mEvaluateInclusionRecyclerView.setLayoutManager(myLinearLayoutManager);
        mEvaluateInclusionRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // All three buttons share onClick, which tells them apart by view id.
        wenZhen.setOnClickListener(this);
        mBack.setOnClickListener(this);
        makeAppointment.setOnClickListener(this);
    }
}
