/*
 * Shows the details of one laboratory inspection report. It follows the same steps as the
 * examination detail screen: the id comes from the intent, getData requests the report, and
 * setData fills the header views and the row list. This screen also shows a result time. Each row
 * shows the item name, the result with its unit, and the reference value.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.user.HisReportInspectionDetailDataVo;
import medical.gzmedical.com.companyproject.model.user.HisReportInspectionDetailItemVo;
import medical.gzmedical.com.companyproject.model.user.HisReportInspectionDetailResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.DateUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.FindNetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Holds the views bound from R.layout.activity_report_card_detail, together with the report id
 * that getData sends.
 */
public class HisReportInspectionDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_resultTime)
    TextView mResultTime;
    @BindView(R.id.xrv_checkItem)
    XRecyclerView mCheckItemList;
    private String id;
    private CheckItemAdapter adapter;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_report_card_detail, null);
        ButterKnife.bind(this, view);

        // getData uses this id later, so it must be read before initData runs the request.
        id = getIntent().getStringExtra("id");
        return view;
    }

    @Override
    public void initData() {
        mActionBar.setBackgroundColor(getResources().getColor(R.color.blue));
        mBack.setImageDrawable(getResources().getDrawable(R.drawable.iv_arrowleft_selector));
        mTitle.setText("检验报告详情");
        mTitle.setTextColor(getResources().getColor(R.color.white));
        // The list is filled once from a single response, so its pull gestures are disabled.
        mCheckItemList.setPullRefreshEnabled(false);
        mCheckItemList.setLoadingMoreEnabled(false);
        getData();
    }

    private void getData() {
        // Only a non-null response with non-null data reaches setData. A failure shows a toast
        // with the returned message.
        FindNetUtils.getInspectionReportDetail(id, new SuccessListener() {
            @Override
            public void onSuccess(String msg, Object object) {
                HisReportInspectionDetailResponseVo infos = (HisReportInspectionDetailResponseVo) object;
                if (infos != null) {
                    if (infos.getData() != null) {
                        setData(infos.getData());
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                UIUtils.centerToast(msg);
            }
        });
    }

    /**
     * Empty strings and zero or negative timestamps are skipped, so those views keep the text from
     * the layout.
     */
    private void setData(HisReportInspectionDetailDataVo data) {
        if (!TextUtils.isEmpty(data.getPatient_name())) {
            mPatientName.setText(data.getPatient_name());
        }
        String hospitalAndDepartment = "";
        if (!TextUtils.isEmpty(data.getHospital_name())) {
            hospitalAndDepartment = data.getHospital_name();
        }
        if (!TextUtils.isEmpty(data.getDepartment_name())) {
            // For example, hospital "City" and department "Lab" give "City Lab". With no hospital,
            // the department appears with a leading space.
            hospitalAndDepartment += " " + data.getDepartment_name();
        }
        mHospitalAndDepartment.setText(hospitalAndDepartment);
        if (!TextUtils.isEmpty(data.getGoods_name())) {
            // For example, goods "Urine" with tips "morning" shows "Urine(morning)".
            mCheckItem.setText(data.getGoods_name() + (TextUtils.isEmpty(data.getTips()) ? "" : "(" + data.getTips() + ")"));
        }
        if (!TextUtils.isEmpty(data.getDoctor_name())) {
            mDoctorName.setText(data.getDoctor_name());
        }
        if (data.getAddtime() > 0) {
            mCheckTime.setText(DateUtil.stampToYMD(data.getAddtime() * 1000L));
        }
        if (data.getResult_time() > 0) {
            // Like the add time, the result time is multiplied by 1000L before formatting, and the
            // long product cannot overflow.
            mResultTime.setText(DateUtil.stampToYMD(data.getResult_time() * 1000L));
        }
        // If details is null, no adapter or layout manager is set and the list stays empty.
        if (data.getDetails() != null) {
            adapter = new CheckItemAdapter(HisReportInspectionDetailActivity.this, R.layout.item_check_item, data.getDetails());
            mCheckItemList.setLayoutManager(new MyLinearLayoutManager(HisReportInspectionDetailActivity.this));
            mCheckItemList.setAdapter(adapter);
        }
    }

    @Override
    public void initListener() {

    }

    private class CheckItemAdapter extends XCommentAdapter<HisReportInspectionDetailItemVo> {

        public CheckItemAdapter(Context context, int layoutId, List<HisReportInspectionDetailItemVo> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Fills three text views per row. Each one is reset to an empty string when its value is
         * empty, so a reused row keeps no stale text.
         */
        @Override
        public void convert(ViewHolder viewHolder, HisReportInspectionDetailItemVo itemVo, int position) {
            if (!TextUtils.isEmpty(itemVo.getInspection_name())) {
                viewHolder.setTexts(R.id.tv_itemName, itemVo.getInspection_name());
            } else {
                viewHolder.setTexts(R.id.tv_itemName, "");
            }
            if (!TextUtils.isEmpty(itemVo.getInspection_result())) {
                // The unit is joined after a slash when present, e.g. result
                // "5.2" with unit "U" shows "5.2/U".
                viewHolder.setTexts(R.id.tv_itemValues, itemVo.getInspection_result() + (TextUtils.isEmpty(itemVo.getInspection_unit()) ? "" : "/" + itemVo.getInspection_unit()));
            } else {
                viewHolder.setTexts(R.id.tv_itemValues, "");
            }
            if (!TextUtils.isEmpty(itemVo.getInspection_reference())) {
                // The reference value is shown exactly as received, for example "3.5-5.5".
                viewHolder.setTexts(R.id.tv_itemNormalValue, itemVo.getInspection_reference());
            } else {
                viewHolder.setTexts(R.id.tv_itemNormalValue, "");
            }
        }
    }
}
