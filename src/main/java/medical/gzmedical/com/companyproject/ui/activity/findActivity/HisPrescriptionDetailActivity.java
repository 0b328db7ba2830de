/*
 * Shows one prescription's details, chosen by the "id" intent extra. initSuccessView binds the
 * views and sets up a non-paging medicine list. It then asks HisPrescriptionImplDao.getDetail to
 * load it through HisPrescriptionDetailInitCallback. initData also fetches the detail through
 * FindNetUtils, and on success setData copies the non-empty text fields into the header views.
 * When orders exist, setData builds one tab page per order in the view pager, and detailData is
 * kept so the description and result click listeners can show the full text in a dialog.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.user.HisPrescriptionDetailAdapter;
import medical.gzmedical.com.companyproject.bean.user.HisPrescriptionImplDao;
import medical.gzmedical.com.companyproject.listener.user.HisPrescriptionDetailInitCallback;
import medical.gzmedical.com.companyproject.model.user.HisPrescriptionDetailDataVo;
import medical.gzmedical.com.companyproject.model.user.HisPrescriptionDetailOrderVo;
import medical.gzmedical.com.companyproject.model.user.HisPrescriptionDetailResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.fragment.service.HisPrescriptionDetailFragment;
import medical.gzmedical.com.companyproject.ui.view.CustomerViewPager;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.net.FindNetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class HisPrescriptionDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * bindView
     */
    TextView mTitle;
    TextView mPatientName;
    TextView mDiseaseName;
    TextView mHospitalName;
    TextView mTime;
    TextView mDepartmentName;
    TextView mDoctorName;
    TextView mDiseaseDescribe;
    TextView mDiseaseResult;
    TextView mCheckAdvice;
    XRecyclerView mMedicineList;
    TabLayout mTab;
    CustomerViewPager mVp;
    /**
     * bindView end
     */

    private HisPrescriptionDetailDataVo detailData;
    /**
     * Prescription id from the "id" extra, read in initSuccessView and used by getData, the advice
     * screen and getId; it is null when the extra is absent.
     */
    private String id;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_description_detail, null);
        ButterKnife.bind(this, view);
        mTitle.setText("诊断详情");
        id = getIntent().getStringExtra("id");
        // The list only shows the fetched medicines, so pull-to-refresh and load-more are off, and
        // nested scrolling is off so the list starts no nested scrolls of its own.
        mMedicineList.setPullRefreshEnabled(false);
        mMedicineList.setLoadingMoreEnabled(false);
        mMedicineList.setNestedScrollingEnabled(false);
        // Only the id is sent with the dao request.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        // Opens HisAdviceDetailActivity for the same prescription id.
        mCheckAdvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HisPrescriptionDetailActivity.this, HisAdviceDetailActivity.class)
                        .putExtra("id", id));
            }
        });
        // The adapter starts empty and is handed, with this activity, to the callback passed to
        // getDetail.
        final HisPrescriptionDetailAdapter adapter = new HisPrescriptionDetailAdapter(this,
                R.layout.item_medicine2, new ArrayList<>());
        mMedicineList.setLayoutManager(new MyLinearLayoutManager(this));
        mMedicineList.setAdapter(adapter);
        HisPrescriptionImplDao.getDetail(paramsMap, new HisPrescriptionDetailInitCallback(this, adapter));
        return view;
    }

    @Override
    public void initData() {
        // The same list switches as in initSuccessView are set again before getData runs.
        mMedicineList.setPullRefreshEnabled(false);
        mMedicineList.setLoadingMoreEnabled(false);
        mMedicineList.setNestedScrollingEnabled(false);
        getData();
    }

    private void getData() {
        // The response object is cast to HisPrescriptionDetailResponseVo; a null object or null
        // data leaves detailData and the views untouched.
        FindNetUtils.getPrescriptionDetail(id, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {
                HisPrescriptionDetailResponseVo vo = (HisPrescriptionDetailResponseVo) object;
                LogUtils.e("" + response);
                if (vo != null && vo.getData() != null) {
                    detailData = vo.getData();
                    setData();
                }
            }

            // Failures are ignored, so the screen keeps whatever it already shows.
            @Override
            public void onFailed(String errorMessage) {

            }
        });
    }

    /**
     * Reads detailData without a null check, so it runs only after a successful fetch has set it.
     * Each text is set only when non-empty, so a blank value keeps the view's current text instead
     * of clearing it.
     */
    private void setData() {
        if (!TextUtils.isEmpty(detailData.getPatient_name())) {
            mPatientName.setText(detailData.getPatient_name());
        }
        if (!TextUtils.isEmpty(detailData.getDepartment_name())) {
            mDepartmentName.setText(detailData.getDepartment_name());
        }
        if (!TextUtils.isEmpty(detailData.getHospital_name())) {
            mHospitalName.setText(detailData.getHospital_name());
        }
        if (!TextUtils.isEmpty(detailData.getAddtime_str())) {
            mTime.setText(detailData.getAddtime_str());
        }
        if (!TextUtils.isEmpty(detailData.getDoctor_name())) {
            mDoctorName.setText(detailData.getDoctor_name());
        }
        if (!TextUtils.isEmpty(detailData.getCase_title())) {
            mDiseaseDescribe.setText(detailData.getCase_title());
            // The listener reads detailData when tapped, so the dialog shows the case title from
            // the latest fetch.
            mDiseaseDescribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showText(HisPrescriptionDetailActivity.this, detailData.getCase_title());
                }
            });
        }
        if (!TextUtils.isEmpty(detailData.getCase_result())) {
            mDiseaseResult.setText(detailData.getCase_result());
            // Same pattern as the description: tapping opens a dialog with the full case result.
            mDiseaseResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showText(HisPrescriptionDetailActivity.this, detailData.getCase_result());
                }
            });
        }
        // Tabs are built only for a non-null, non-empty order list. For example, three orders give
        // three tabs, each titled by its order's label, with tab 0 selected; with no orders the
        // pager gets no adapter.
        if (detailData.getOrders() != null) {
            List<HisPrescriptionDetailOrderVo> pList = detailData.getOrders();
            if (pList.size() > 0) {
                // Scrollable mode lets any number of order tabs fit by scrolling instead of
                // squeezing them into the width.
                mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
                // setpList must come before setAdapter because getCount reads pList.size().
                adapter.setpList(pList);
                mVp.setAdapter(adapter);
                // setupWithViewPager creates one tab per page, using getPageTitle as its text.
                mTab.setupWithViewPager(mVp);
                // Index 0 exists here because the list size is above zero.
                mTab.getTabAt(0).select();
            }
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * One page per order, each a HisPrescriptionDetailFragment built from that order's subs, case
     * code, memo, use tips and status_zh value.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<HisPrescriptionDetailOrderVo> pList;
        /**
         * Holds only the fragment from the latest getItem call.
         */
        private HisPrescriptionDetailFragment fragment;
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setpList(List<HisPrescriptionDetailOrderVo> pList) {
            this.pList = pList;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this when a page's fragment is first needed; each call
            // builds a fresh fragment from the order at that position.
            fragment = new HisPrescriptionDetailFragment(pList.get(position).getSubs(),
                    pList.get(position).getCase_code(),
                    pList.get(position).getMemo(),
                    pList.get(position).getUse_tips(),
                    pList.get(position).getStatus_zh());
            return fragment;
        }

        @Override
        public int getCount() {
            return pList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Concatenating with an empty string turns the label into a String whatever its type;
            // a null label shows as "null".
            return "" + pList.get(position).getLabel();
        }
    }

    /**
     * Getters expose the header views and the id to other classes.
     */
    public TextView getmPatientName() {
        return mPatientName;
    }

    public TextView getmDiseaseName() {
        return mDiseaseName;
    }

    public TextView getmHospitalName() {
        return mHospitalName;
    }

    public TextView getmTime() {
        return mTime;
    }

    public TextView getmDepartmentName() {
        return mDepartmentName;
    }

    public TextView getmDoctorName() {
        return mDoctorName;
    }

    public TextView getmDiseaseDescribe() {
        return mDiseaseDescribe;
    }

    public TextView getmDiseaseResult() {
        return mDiseaseResult;
    }

    public TextView getmCheckAdvice() {
        return mCheckAdvice;
    }

    public String getId() {
        return id;
    }
}
