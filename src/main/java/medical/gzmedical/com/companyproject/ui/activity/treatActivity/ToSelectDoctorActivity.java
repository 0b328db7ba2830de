/*
 * Shows doctors that match filters passed in the starting Intent. initData copies the extras into
 * filterParams under the request's key names, adds a fixed ascending distance sort, and wires a
 * DoctorItemAdapter to load, click and initial-result helpers that each receive this activity and
 * the adapter. DoctorImplDao.getList then makes the first request. The getters expose the list
 * view, the backing list and the live parameter map, which the helpers can reach through the
 * activity they are given.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.doctor.DoctorItemAdapter;
import medical.gzmedical.com.companyproject.bean.doctor.DoctorImplDao;
import medical.gzmedical.com.companyproject.listener.doctor.DoctorItemClickListener;
import medical.gzmedical.com.companyproject.listener.doctor.DoctorListInitCallback;
import medical.gzmedical.com.companyproject.listener.doctor.DoctorListLoadListener;
import medical.gzmedical.com.companyproject.model.doctor.DoctorItemVo;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class ToSelectDoctorActivity extends BaseActivity {
    @BindView(R.id.xrv_doctorList)
    XRecyclerView mDoctorList;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.exist)
    ImageView mBack;
    /**
     * The same list object is given to the adapter and returned by getDoctorList.
     */
    private List<DoctorItemVo> doctorList = new ArrayList<>();

    /**
     * The page number starts at 1.
     */
    private int curPage = 1;
    private Map<String, String> filterParams = new HashMap<>();

       @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_to_select_doctor,null);
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("相关医生");
        LogUtils.e("//====tester=====>>1");
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String distance = getIntent().getStringExtra("distance");
        LogUtils.e("//====tester=====>>2" + lat + "    " + lng);
        // Extras are renamed for the request: "treat_way" becomes leechcraft, "date" becomes
        // scheduling_date, "mne" becomes subsection_type and "keshiId" becomes keshi_id. A missing
        // extra is stored as a null value under its key.
        filterParams.put("disease_id", getIntent().getStringExtra("disease_id"));
        filterParams.put("lat", getIntent().getStringExtra("lat"));
        filterParams.put("lng", getIntent().getStringExtra("lng"));
        filterParams.put("leechcraft", getIntent().getStringExtra("treat_way"));
        filterParams.put("scheduling_date", getIntent().getStringExtra("date"));
        filterParams.put("subsection_type", getIntent().getStringExtra("mne"));
        // The first request is page 1. curPage is not advanced here, and other code reaches the
        // parameters through getFilterParams.
        filterParams.put("page", String.valueOf(curPage));
        filterParams.put("keshi_id", getIntent().getStringExtra("keshiId"));
        filterParams.put("province_id", getIntent().getStringExtra("provinceId"));
        filterParams.put("city_id", getIntent().getStringExtra("cityId"));
        // The sort is fixed as ascending on distance and does not depend on any extra.
        filterParams.put("order", "ASC");
        filterParams.put("sort", "distance");
        LogUtils.e("//====tester=====>>" + filterParams.toString());
        final DoctorItemAdapter adapter = new DoctorItemAdapter(this, R.layout.item_doctor, doctorList);
        adapter.setActivity(this);
        DoctorListLoadListener doctorListLoadListener = new DoctorListLoadListener(this, adapter);
        DoctorItemClickListener doctorItemClickListener = new DoctorItemClickListener(this, adapter);
        // All three helpers share this activity and the adapter, so their changes act on the same
        // list.
        DoctorListInitCallback doctorListInitCallback = new DoctorListInitCallback(this, adapter);

        adapter.setOnItemClickLitener(doctorItemClickListener);
        adapter.setActivity(this);
        mDoctorList.setLayoutManager(new MyLinearLayoutManager(this));
        mDoctorList.setAdapter(adapter);
        mDoctorList.setLoadingListener(doctorListLoadListener);
        // The first page is requested with the map as filled above, and the reply goes to
        // doctorListInitCallback.
        DoctorImplDao.getList(filterParams, doctorListInitCallback);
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

    public XRecyclerView getmDoctorList() {
        return mDoctorList;
    }

    public List<DoctorItemVo> getDoctorList() {
        return doctorList;
    }

    /**
     * Returns the live map, not a copy, so edits by a caller change what any later request built
     * from it sends.
     */
    public Map<String, String> getFilterParams() {
        return filterParams;
    }

    /**
     * Replacing the map affects only later getFilterParams callers. The initial request has already
     * used the old map.
     */
    public void setFilterParams(Map<String, String> filterParams) {
        this.filterParams = filterParams;
    }
}
