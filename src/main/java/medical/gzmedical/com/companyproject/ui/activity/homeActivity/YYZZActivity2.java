/*
 * Loads the department list through initServerData and lists the names in a plain ListView. The
 * LoadingPager result tells BaseActivity whether to show the content or an error. initData runs
 * only after that list is present. A row opens YYZZFindDoctorActivity. The header back, menu and
 * search views share onClick.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 预约转诊: the departments of the hospital picked in SearchByHospitalFragment. A department row
 * leads on to YYZZFindDoctorActivity, the doctors and dates of the referral.
 */
public class YYZZActivity2 extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    ImageView mMenu;
    ListView mLv;
    RelativeLayout mSearch;

    private List<DepartmentBean> mDepartments;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_yyzz2, null);
        ButterKnife.bind(this, view);
        mTitle.setText("选择科室");
        mMenu.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // initData reads mDepartments directly, so it relies on this having produced a non-null
        // list first.
        mDepartments = ApiUtils.getDepartmentList();
        // Only a null list counts as failure. An empty list is SUCCESS and is reported by a toast
        // in initData instead.
        return mDepartments == null ? LoadingPager.LoadedResult.ERROR : LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        // Names are kept in the same order as mDepartments, so list position i is
        // mDepartments.get(i).
        List<String> names = new ArrayList<>();
        for (DepartmentBean department : mDepartments) {
            names.add(department.getName());
        }
        mLv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The adapter is set even when the list is empty, so the ListView simply shows no rows
        // under the toast.
        if (names.isEmpty()) {
            UIUtils.toast("暂无科室");
        }
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mMenu.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(UIUtils.getContext(), YYZZFindDoctorActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks from views whose ids are not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.iv_menu2:
                startActivity(new Intent(UIUtils.getContext(), MenuActivity.class));
                break;
            case R.id.rl_search:
                startActivity(new Intent(UIUtils.getContext(), SearchActivity.class));
                break;
        }
    }
}
