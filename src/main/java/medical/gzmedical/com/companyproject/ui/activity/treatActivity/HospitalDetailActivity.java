/*
 * Shows one hospital's detail page for the id passed in the "hospitalId" extra. After the layout
 * is inflated and bound, initData reads the user's saved coordinates and starts getData. The
 * getData callback stores the loaded detail in hib and fills the header, address, distance and
 * phone views through setData. onClick sends each tapped view to a screen, passing the same
 * hospitalId on, and reads hib for the phone number, so the call button only dials once the
 * request has returned. The saved user coordinates are read again by the address click handler
 * that setData installs to open route guidance.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.doctor.NewHospitalCommentAdapter;
import medical.gzmedical.com.companyproject.bean.CornerHospitalBean;
import medical.gzmedical.com.companyproject.bean.HospitalCommentBean;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalIntroduceBean;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalIntroduceBean01;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.SimpleWebActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.DoCommentActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ToThereActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.utils.Amap.AMapUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.DoHospitalOperateUtils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Serves as the click listener for every view registered in initListener, so onClick tells the
 * views apart by id.
 */
public class HospitalDetailActivity extends BaseActivity implements View.OnClickListener, OnBannerListener {

    /**
     * These fields are filled when ButterKnife.bind runs in initSuccessView, so they stay null
     * until that call.
     */
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.banner_imageview)
    ImageView mHospitalImgShow;
    @BindView(R.id.iv_hospitalImg)
    ImageView mHospitalImg;
    @BindView(R.id.tv_hospitalName)
    TextView mHospitalName;
    @BindView(R.id.iv_collect)
    ImageView mCollect;
    @BindView(R.id.tv_score)
    TextView mScore;
    @BindView(R.id.tv_YYCount)
    TextView mYYCount;
    @BindView(R.id.tv_hospitalAddress)
    TextView mHospitalAddress;
    @BindView(R.id.tv_distance)
    TextView mDistance;
    @BindView(R.id.iv_call)
    ImageView mCall;
    @BindView(R.id.tv_moreComment)
    TextView mMoreComment;
    @BindView(R.id.ll_YYGH)
    LinearLayout mYYGH;
    @BindView(R.id.ll_hospitalInfo)
    LinearLayout mHospitalInfo;
    @BindView(R.id.ll_doctorIntro)
    LinearLayout mDoctorIntro;
    @BindView(R.id.ll_doComment)
    LinearLayout mDoComment;
    @BindView(R.id.ll_diYiPai)
    LinearLayout mDiYiPai;
    @BindView(R.id.rv_commemtList)
    RecyclerView mCommentList;


    /**
     * Read from the intent in initSuccessView and passed unchanged to the detail request and to
     * every screen opened from here; it is null if the extra is absent.
     */
    private String hospitalId;
    private HospitalIntroduceBean.HospitalInfoBean hifob;
    private NewHospitalCommentAdapter adapter;

    /**
     * The last detail returned by getData, or null until that callback runs; onClick reads its
     * phone number.
     */
    private HospitalIntroduceBean01 hib;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_hospital_detail, null);
        // Binding fills the annotated view fields that initData, initListener and setData all use,
        // so it has to happen before any of them.
        ButterKnife.bind(this, view);
        hospitalId = getIntent().getStringExtra("hospitalId");
        Log.e("TADDDDd", hospitalId + "");
        return view;
    }

    /**
     * The user's saved position, where 0 stands for unknown; the address click handler refuses to
     * route while either value is 0.
     */
    private double userLat = 0;
    private double userLon = 0;

    @Override
    public void initData() {

        mTitle.setText("医院详情");
        mCommentList.setNestedScrollingEnabled(false);
        // A null or empty saved value leaves the coordinate at 0, while text such as "23.1" parses
        // to 23.1.
        String latitude = Utils.getValue("latitude");
        String longitude = Utils.getValue("longitude");
        try {
            if (latitude == null || latitude.length() == 0) {
                userLat = 0;
            } else {
                userLat = Double.parseDouble(latitude);
            }

            if (longitude == null || longitude.length() == 0) {
                userLon = 0;
            } else {
                userLon = Double.parseDouble(longitude);
            }

        } catch (Exception e) {
            // A non-numeric value lands here and keeps that coordinate at its previous value; if
            // only the longitude fails, userLat is set but userLon stays 0, which still counts as
            // unknown.
            Log.e("TAG", e.getMessage());
        }
        getData();

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mCall.setOnClickListener(this);
        mDoComment.setOnClickListener(this);
        mYYGH.setOnClickListener(this);
        mDoctorIntro.setOnClickListener(this);
        mHospitalInfo.setOnClickListener(this);
        mMoreComment.setOnClickListener(this);
        mCollect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cases are matched by view id, so a view added to initListener also needs a case here or
        // its taps do nothing.
        switch (v.getId()) {
            //返回
            case R.id.exist:
                back(v);
                break;

            //一键电话
            case R.id.iv_call:
                // hib is null before the detail request returns, so a tap that early shows the
                // no-phone-number toast instead of dialing.
                if (hib != null && !TextUtils.isEmpty(hib.getTel())) {
                    UIUtils.call(this, hib.getTel());
                } else {
                    UIUtils.centerToast("暂无电话号码");
                }
                break;

            //收藏医院
            case R.id.iv_collect:
                if (Utils.isLogin()) {
                    // bean is cast to CornerHospitalBean. Only the exact message "收藏成功" shows the
                    // collected icon; any other message shows the uncollected one.
                    DoHospitalOperateUtils.cornerHospital(hospitalId, new SuccessListener() {
                        @Override
                        public void onSuccess(String response, Object bean) {
                            if (((CornerHospitalBean)bean).getMsg().equals("收藏成功")){
                                mCollect.setImageResource(R.mipmap.ic_hospital_collect2);
                            }else {
                                mCollect.setImageResource(R.mipmap.ic_hospital_collect1);
                            }
                        }

                        @Override
                        public void onFailed(String failed) {
                            UIUtils.centerToast(failed);
                        }
                    });
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;

            //预约挂号
            case R.id.ll_YYGH:
                // The id goes out under "hospitalId" here and for the doctor introduction, but
                // under "hospital_id" for the two comment screens, so a key change has to match
                // the screen that reads it.
                startActivity(new Intent(this, HospitlaDepartmentActivity.class).putExtra("hospitalId", hospitalId));
                break;

            //医生介绍
            case R.id.ll_doctorIntro:
                startActivity(new Intent(this, DoctorIntroActivity.class).putExtra("hospitalId", hospitalId));
                break;

            //就诊评价
            case R.id.ll_doComment:
                if (Utils.isLogin()) {
                    startActivity(new Intent(this, DoCommentActivity.class).putExtra("hospital_id", hospitalId));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            //更多评论
            case R.id.tv_moreComment:
                startActivity(new Intent(this, HospitalCommentActivity.class).putExtra("hospital_id", hospitalId));
                break;

            //医院信息
            case R.id.ll_hospitalInfo:
                // The hospital introduction is shown as a web page whose id query parameter is
                // hospitalId; a null id is appended as the text "null".
                startActivity(new Intent(this, SimpleWebActivity.class).putExtra("url", "http://app.hospital.example/hospital_about?id=" + hospitalId));

                break;
        }
    }

    /**
     * Fetches the detail through NetUtils and hands the parsed bean to setData on success; a
     * failure only shows the error text as a toast.
     */
    private void getData() {
        NetUtils.getHospitalDetail(hospitalId, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object bean) {
                // isDestroyed exists from API level 17, so older devices skip the check; returning
                // early keeps a late response from touching the views of a closed screen.
                if (Build.VERSION.SDK_INT >= 17) {
                    if(isDestroyed()){
                        return;
                    }
                }
                // hib is kept even when it has no name, so the call button can still use its phone
                // number while setData is skipped for that bean.
                hib = (HospitalIntroduceBean01) bean;
                if (hib == null || hib.getName() == null) {
                } else {
                    setData(hib);
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.centerToast(error);
            }
        });
    }

    private ArrayList<String> list_path;
    private ArrayList<String> list_title;

    /**
     * Fills the header from the loaded bean and installs the address click handler. A text view
     * whose value is empty is skipped, so it keeps its layout text.
     */
    private void setData(final HospitalIntroduceBean01 hifob) {
        //图片
        if (!TextUtils.isEmpty(hifob.getThumb())) {
            Glide.with(this).load(hifob.getThumb())
                    .placeholder(R.mipmap.wutu)
                    .into(mHospitalImg);
        }

        //标题
        if (!TextUtils.isEmpty(hifob.getName())) {
            mHospitalName.setText(hifob.getName());
        }
        if (!TextUtils.isEmpty(hifob.getAddress())) {
            mHospitalAddress.setText(hifob.getAddress());
        }

        if (!TextUtils.isEmpty(String.valueOf(hifob.getLongitude()))) {
            // AMapUtil computes the distance text from the hospital's longitude and latitude,
            // passed as strings; an empty result shows the fixed message that the distance cannot
            // be computed.
            String distanceString = AMapUtil.getDistanceString(String.valueOf(hifob.getLongitude()), String.valueOf(hifob.getLatitude()));

            if (TextUtils.isEmpty(distanceString)){
                mDistance.setText("无法计算距离");
            }else {
                mDistance.setText(distanceString);
            }
        }

        //电话
        if (!TextUtils.isEmpty(hifob.getTel())) {
            mYYCount.setText(hifob.getTel() + "");
        }

        // The banner image uses the same thumb value as mHospitalImg, prefixed with the resource
        // host and loaded with the application context.
        Glide.with(UIUtils.getContext()).load("http://res.hospital.example/" + hifob.getThumb()).into(mHospitalImgShow);
        // Each setData call replaces this listener; the handler uses the hifob from that call and
        // reads userLat and userLon at tap time.
        mHospitalAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A coordinate of 0 means the user's position is unknown, so a toast asks the user
                // to locate first; empty hospital coordinates return without any message.
                if (userLat == 0 || userLon == 0) {
                    UIUtils.centerToast("请定位后再尝试");
                    return;
                }
                if (TextUtils.isEmpty(hifob.getLongitude()) || TextUtils.isEmpty(hifob.getLatitude())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putDouble("startLat", userLat);
                bundle.putDouble("startLon", userLon);
                // Double.parseDouble throws for non-numeric coordinates, and this click handler
                // does not catch it.
                bundle.putDouble("endLat", Double.parseDouble(hifob.getLongitude()));
                bundle.putDouble("endLon", Double.parseDouble(hifob.getLatitude()));
                // Appending "" turns a null saved city or address into the text "null" rather than
                // a null extra.
                bundle.putString("currentCity", Utils.getValue("city") + "");
                bundle.putString("addressName", hifob.getAddress() + "");
                startActivity(new Intent(HospitalDetailActivity.this, ToThereActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
    }

    private void setComments(List<HospitalCommentBean> list) {
        adapter = new NewHospitalCommentAdapter(this, R.layout.item_new_hopital_comments, list);
        mCommentList.setLayoutManager(new MyLinearLayoutManager(this));
        mCommentList.setAdapter(adapter);
    }

    private void initBanner(List<HospitalIntroduceBean.HospitalInfoBean.IMGList> list) {
        list_path = new ArrayList<>();
        list_title = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list_path.add(list.get(i).getThumb());
            list_title.add("");
        }
    }
}
