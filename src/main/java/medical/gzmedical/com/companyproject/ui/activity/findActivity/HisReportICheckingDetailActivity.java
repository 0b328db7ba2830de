/*
 * Shows the details of one examination report and its list of result rows. initSuccessView
 * inflates the layout, binds the annotated views and reads the report id from the launching
 * intent. initData styles the action bar, turns off the list's pull gestures and calls getData.
 * getData asks FindNetUtils for the report with that id, and its success callback passes the data
 * to setData. setData fills the header text views and attaches a CheckItemAdapter for the result
 * rows; in each row the image can be tapped to open BigImageActivity.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.user.HisReportCheckingDetailDataVo;
import medical.gzmedical.com.companyproject.model.user.HisReportCheckingDetailItemVo;
import medical.gzmedical.com.companyproject.model.user.HisReportCheckingDetailResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.BigImageActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.DateUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.FindNetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Holds the views bound from R.layout.activity_report_card_detail2. It also holds the report id,
 * which must be read in initSuccessView before getData sends it.
 */
public class HisReportICheckingDetailActivity extends BaseActivity {
    @BindView(R.id.action_bar_root)
    RelativeLayout mActionBar;
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.tv_patientName)
    TextView mPatientName;
    @BindView(R.id.tv_checkItem)
    TextView mCheckItem;
    @BindView(R.id.tv_hospitalAndDepartment)
    TextView mHospitalAndDepartment;
    @BindView(R.id.tv_checkTime)
    TextView mCheckTime;
    @BindView(R.id.tv_doctorName)
    TextView mDoctorName;
    @BindView(R.id.tv_applyDoctor)
    TextView mApplyDoctor;
    @BindView(R.id.xrv_resultList)
    XRecyclerView mResultList;
    /**
     * This field is replaced every time setData gets a non-null details list. It stays null when
     * no details arrive.
     */
    private CheckItemAdapter adapter;
    /**
     * Read from the "id" intent extra. It is null when the launching intent has no such extra, and
     * getData then passes null to the request.
     */
    private String id;
    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_report_card_detail2, null);
        ButterKnife.bind(this, view);
        // This runs after ButterKnife.bind, so the view fields are filled before initData uses
        // them.
        id = getIntent().getStringExtra("id");
        return view;
    }

    @Override
    public void initData() {
        mActionBar.setBackgroundColor(getResources().getColor(R.color.blue));
        mBack.setImageDrawable(getResources().getDrawable(R.drawable.iv_arrowleft_selector));
        mTitle.setText("检查报告详情");
        mTitle.setTextColor(getResources().getColor(R.color.white));

        // One request fills the whole list, so pull-to-refresh and load-more are turned off. No
        // loading listener is set to handle them.
        mResultList.setPullRefreshEnabled(false);
        mResultList.setLoadingMoreEnabled(false);
        getData();
    }

    private void getData() {
        // The result comes back through the listener. The list stays empty until onSuccess
        // delivers non-null data.
        FindNetUtils.getCheckReportDetail(id, new SuccessListener() {
            @Override
            public void onSuccess(String msg, Object object) {
                // The cast assumes FindNetUtils hands back this response type. Any other non-null
                // type throws ClassCastException here.
                HisReportCheckingDetailResponseVo infos = (HisReportCheckingDetailResponseVo) object;
                if (infos != null) {
                    if (infos.getData() != null) {
                        setData(infos.getData());
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // On failure, a toast shows the message from the network layer and the views keep
                // their layout defaults.
                UIUtils.centerToast(msg);
            }
        });
    }

    /**
     * Each header view is set only when its value is non-empty, so a missing field leaves the
     * layout's own text in place.
     */
    private void setData(HisReportCheckingDetailDataVo data) {
        if (!TextUtils.isEmpty(data.getPatient_name())) {
            mPatientName.setText(data.getPatient_name());
        }
        String hospitalAndDepartment = "";
        if (!TextUtils.isEmpty(data.getHospital_name())) {
            hospitalAndDepartment = data.getHospital_name();
        }
        // The department is appended after a space. For example, hospital "City" and department
        // "Lab" give "City Lab". With no hospital, the result is " Lab" with a leading space.
        if (!TextUtils.isEmpty(data.getDepartment_name())) {
            hospitalAndDepartment += " " + data.getDepartment_name();
        }
        mHospitalAndDepartment.setText(hospitalAndDepartment);
        if (!TextUtils.isEmpty(data.getGoods_name())) {
            // The tips are added in brackets when present. For example, goods "Blood" and tips
            // "fasting" show "Blood(fasting)", and an empty tips value shows only "Blood".
            mCheckItem.setText(data.getGoods_name() + (TextUtils.isEmpty(data.getTips()) ? "" : "(" + data.getTips() + ")"));
        }
        if (!TextUtils.isEmpty(data.getDoctor_name())) {
            mDoctorName.setText(data.getDoctor_name());
            // The same doctor name fills both the doctor view and the applying-doctor view.
            mApplyDoctor.setText(data.getDoctor_name());
        }
        if (data.getAddtime() > 0) {
            // The timestamp is multiplied by 1000L before it is passed to DateUtil.stampToYMD. The
            // long literal makes the product a long, so a value like 1500000000 becomes
            // 1500000000000 without int overflow.
            mCheckTime.setText(DateUtil.stampToYMD(data.getAddtime() * 1000L));
        }
        // If the details list is null, no adapter is set and the result list stays empty.
        if (data.getDetails() != null) {
            adapter = new CheckItemAdapter(HisReportICheckingDetailActivity.this, R.layout.item_result, data.getDetails());
            mResultList.setLayoutManager(new MyLinearLayoutManager(HisReportICheckingDetailActivity.this));
            mResultList.setAdapter(adapter);
        }
    }

    @Override
    public void initListener() {

    }

    private class CheckItemAdapter extends XCommentAdapter<HisReportCheckingDetailItemVo> {

        public CheckItemAdapter(Context context, int layoutId, List<HisReportCheckingDetailItemVo> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Binds one result row. Every branch writes or hides each view, so a reused row keeps
         * nothing from the item it showed before.
         */
        @Override
        public void convert(ViewHolder viewHolder, HisReportCheckingDetailItemVo itemVo, int position) {
            TextView check_result = viewHolder.getView(R.id.tv_checkResult);
            ImageView iv_img = viewHolder.getView(R.id.iv_checkImg);
            if (!TextUtils.isEmpty(itemVo.getInspection_name())) {
                viewHolder.setTexts(R.id.tv_itemName, itemVo.getInspection_name());
            } else {
                // The name is reset to an empty string, so a recycled row does not keep the
                // previous item's name.
                viewHolder.setTexts(R.id.tv_itemName, "");
            }
            if (!TextUtils.isEmpty(itemVo.getInspection_describe())) {
                check_result.setVisibility(View.VISIBLE);
                check_result.setText(itemVo.getInspection_describe());
            } else {
                // An empty description hides the result text entirely instead of showing a blank
                // line.
                check_result.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(itemVo.getInspection_img())) {
                iv_img.setVisibility(View.VISIBLE);
                // Glide loads the image URL into the row's ImageView with this activity as its
                // context.
                Glide.with(HisReportICheckingDetailActivity.this).load(itemVo.getInspection_img()).into(iv_img);
                // The URL is copied into a final local so the anonymous click listener can capture
                // it.
                final String imgUrl = itemVo.getInspection_img();
                iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] imgUrls = {imgUrl};
                        // BigImageActivity receives a one-element URL array under "imgUrl" and
                        // start index 0 under "position".
                        startActivity(new Intent(HisReportICheckingDetailActivity.this, BigImageActivity.class).putExtra("position", 0).putExtra("imgUrl", imgUrls));
                    }
                });
            } else {
                iv_img.setVisibility(View.GONE);
                // The click listener is cleared so a recycled row without an image cannot open the
                // previous row's picture.
                iv_img.setOnClickListener(null);
            }
        }
    }
}
