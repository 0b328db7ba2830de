/*
 * Shows the details of one bill, chosen by the caller through the pkg_id and type intent extras.
 * initSuccessView inflates the layout, binds its views with Butter Knife and starts
 * HisBillImplDao.getDetail with a map holding pkg_id. The reply goes to a
 * HisBillDetailInitCallback built with this activity, which can reach the views and pkg_id through
 * the public getters. initData turns off refresh, load-more and nested scrolling on the medicine
 * list, and initListener makes the back image close the screen. Results of activities started from
 * here are passed to PayUtils.alipayResult.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.user.HisBillImplDao;
import medical.gzmedical.com.companyproject.listener.user.HisBillDetailInitCallback;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.PayUtils;

public class HisBillDetailActivity extends BaseActivity {

    /**
     * Copied from the "type" extra. It is public and not read within this class, so it serves code
     * that holds the activity.
     */
    public String typeString;
    /**
     * Copied from the "pkg_id" extra. If the caller did not supply it, this is null and the
     * request map still gets the key with a null value, which HashMap allows.
     */
    private String pkg_id;
    ImageView mBack;
    TextView mTitle;
    TextView mHospitalName;
    TextView mPatientName;
    TextView mOrderCode;
    TextView mDepartmentName;
    TextView mAddTime;
    TextView mDoctorName;
    TextView mAmount;
    TextView mRegistrationNumber;
    TextView mDealNum;
    XRecyclerView mMedicalList;
    LinearLayout mPayingShowItem;
    LinearLayout mBottom;
    TextView mCost;
    Button mPay;
    TextView mShouldAmount;
    TextView mShouldCost;

    @Override
    protected View initSuccessView() {

        View view = View.inflate(this, R.layout.activity_wait_for_pay_detail, null);
        // Binding must happen before any view field is read. The callback passed to getDetail
        // below receives this activity and may use its views as soon as it runs.
        ButterKnife.bind(this, view);

        pkg_id = getIntent().getStringExtra("pkg_id");
        typeString = getIntent().getStringExtra("type");
        Map<String, String> map = new HashMap<>();
        map.put("pkg_id", pkg_id);

        // The return value is ignored, and the screen's data arrives only through the callback.
        // The view is returned whether or not the reply has come.
        HisBillImplDao.getDetail(map, new HisBillDetailInitCallback(this));
        return view;
    }

    @Override
    public void initData() {
        // With pull-to-refresh and load-more off, the list shows only what the detail request
        // delivers, and nothing on this screen reloads it.
        mMedicalList.setPullRefreshEnabled(false);
        mMedicalList.setLoadingMoreEnabled(false);
        mMedicalList.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the only back handling, and no result is set for the caller.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that carries extras, whatever its requestCode or resultCode, is passed to
        // PayUtils.alipayResult with its "pay_result" extra.
        if (data == null || data.getExtras() == null) {
            return;
        }
        // getString yields null when the bundle has no "pay_result" key, and that null is passed
        // on unchanged.
        PayUtils.alipayResult(this, data.getExtras().getString("pay_result"));
    }

    /**
     * Public getters expose each bound view and pkg_id to code that holds this activity. The view
     * getters return null before binding and after HisBillDetailActivity_ViewBinding.unbind has
     * run.
     */
    public ImageView getmBack() {
        return mBack;
    }

    public TextView getmTitle() {
        return mTitle;
    }

    public TextView getmHospitalName() {
        return mHospitalName;
    }

    public TextView getmPatientName() {
        return mPatientName;
    }

    public TextView getmOrderCode() {
        return mOrderCode;
    }

    public TextView getmDepartmentName() {
        return mDepartmentName;
    }

    public TextView getmAddTime() {
        return mAddTime;
    }

    public TextView getmDoctorName() {
        return mDoctorName;
    }

    public TextView getmAmount() {
        return mAmount;
    }

    public TextView getmRegistrationNumber() {
        return mRegistrationNumber;
    }

    public TextView getmDealNum() {
        return mDealNum;
    }

    public XRecyclerView getmMedicalList() {
        return mMedicalList;
    }

    public String getPkg_id() {
        return pkg_id;
    }

    public LinearLayout getmPayingShowItem() {
        return mPayingShowItem;
    }

    public LinearLayout getmBottom() {
        return mBottom;
    }

    public TextView getmCost() {
        return mCost;
    }

    public Button getmPay() {
        return mPay;
    }

    public TextView getmShouldAmount() {
        return mShouldAmount;
    }

    public TextView getmShouldCost() {
        return mShouldCost;
    }

}
