/*
 * Lists the departments of the hospital whose id arrives as the hospitalId extra, fetched once
 * with no paging or refresh. A reply with at least one department is stored and handed to a
 * DepartmentAdapter set up with the hospital id and HospitalsDoctorActivity. A null or empty reply
 * shows an empty view instead.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.doctor.DepartmentAdapter;
import medical.gzmedical.com.companyproject.bean.HisHospitalDepartmentBean;
import medical.gzmedical.com.companyproject.bean.HisHospitalDepartmentListBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * <p>The type Hospitla department activity.</p>
 */
public class HospitlaDepartmentActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    XRecyclerView mDepartmentList;
    private DepartmentAdapter adapter;
    private String hospitalId;
    private List<HisHospitalDepartmentBean> dList;


    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_hospital_department, null);
        ButterKnife.bind(this, view);
        // Without this extra, initData sends no request and the list stays blank.
        hospitalId=getIntent().getStringExtra("hospitalId");
        return view;
    }

    @Override
    public void initData() {
        // Both gestures are off, so the list loads only once, from initData.
        mDepartmentList.setLoadingMoreEnabled(false);
        mDepartmentList.setPullRefreshEnabled(false);
        mTitle.setText("科室列表");
        if (!TextUtils.isEmpty(hospitalId)) {
            getData();
        }
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
        NetUtils.getDepartmentList(hospitalId, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object objectData) {
                HisHospitalDepartmentListBean data = (HisHospitalDepartmentListBean) objectData;
                // Only a list with at least one department replaces dList; null data, a null list
                // or zero entries all lead to the empty view.
                if (data != null && data.getKeshi_list() != null && data.getKeshi_list().size() > 0) {
                    dList = data.getKeshi_list();
                    setData();
                } else {
                    // The empty layout is inflated with no parent and given to the list as its
                    // empty view; no adapter is set in this case.
                    mDepartmentList.setEmptyView(LayoutInflater.from(HospitlaDepartmentActivity.this).inflate(R.layout.layout_empty_xrecycle_view, null));
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // The error message itself is shown as a toast, and the list is left as it was.
                UIUtils.centerToast(errorMessage);
            }
        });
    }

    /**
     * Builds a fresh adapter each time it is called, replacing any earlier one.
     */
    private void setData() {
        adapter = new DepartmentAdapter(this, R.layout.item_disease_name, dList);
        // The adapter receives the hospital id, the HospitalsDoctorActivity class and the flag 1;
        // how it uses them is decided inside DepartmentAdapter.
        adapter.setBaseData(hospitalId, HospitalsDoctorActivity.class, "1");
        mDepartmentList.setLayoutManager(new MyLinearLayoutManager(this));
        mDepartmentList.setAdapter(adapter);

    }

}
