/*
 * Shows two lists on one screen: the hospitals the current user collected and the doctors the user
 * follows. initServerData fetches the first page of each by user_id, puts an empty list in place
 * of any failed or empty fetch, and always reports success, so the screen still opens when both
 * fetches fail. initData then binds each list to its adapter, so it needs the views from
 * initSuccessView and the lists from initServerData already in place.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.HospitalListAdapter;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.holder.FollowDoctorHolder;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * 我的收藏 (the My tab's count of favorites): the hospitals the user collected, in the rows of the hospital lists
 * (HospitalListAdapter), and the doctors the user follows, in the rows of FollowDoctrosActivity.
 */
public class MyCollectionActivity extends BaseActivity {

    private ImageView mBack;
    private TextView mTitle;
    private ListView mHospitals;
    private ListView mDoctors;
    /**
     * Never null once initServerData has run; an empty list stands for a failed or empty fetch.
     */
    private List<HospitalListBean.HospitalInfo> mHospitalList;
    private List<DoctorBean> mDoctorList;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_my_collection, null);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mTitle = (TextView) view.findViewById(R.id.top_title);
        mHospitals = (ListView) view.findViewById(R.id.lv_collectHospitals);
        mDoctors = (ListView) view.findViewById(R.id.lv_followDoctors);
        mTitle.setText("我的收藏");
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        String userId = Utils.getValue("user_id");
        mHospitalList = new ArrayList<>();
        try {
            // A blocking POST that asks only for page 1; no later page is requested anywhere on
            // this screen.
            String result = OkHttpClientManager.postAsString("http://api.medclinic.example/api/user/hospital_collect_list",
                    new OkHttpClientManager.Param("user_id", userId), new OkHttpClientManager.Param("page", "1"));
            HospitalListBean bean = new Gson().fromJson(result, HospitalListBean.class);
            // A null parse result, or a reply without hospital_list, leaves the empty list set
            // above.
            if (bean != null && bean.getHospital_list() != null) {
                mHospitalList = bean.getHospital_list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDoctorList = ApiUtils.getConcernDoctorList(userId, "1");
        // A null result is swapped for an empty list, so the adapter in initData is never given
        // null.
        if (mDoctorList == null) {
            mDoctorList = new ArrayList<>();
        }
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        mHospitals.setAdapter(new HospitalListAdapter(this, mHospitals, mHospitalList));
        // Each followed doctor's row is built by a FollowDoctorHolder; getAdapter hands this same
        // adapter back to SuperBaseAdapter.
        mDoctors.setAdapter(new SuperBaseAdapter<DoctorBean>(this, mDoctors, mDoctorList) {
            @Override
            public BaseHolder<DoctorBean> getSpecialHolder() {
                return new FollowDoctorHolder();
            }

            @Override
            public android.widget.BaseAdapter getAdapter() {
                return this;
            }
        });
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
}
