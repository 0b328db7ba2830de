/*
 * Lists doctors for the department name passed in as "keshi". initServerData fetches page 1 of the
 * doctor list with that name as the only non-empty filter. initData sets the title, shows the
 * search icon and attaches a DoctorListAdapter if any doctor came back; otherwise it shows a
 * toast. One onClick serves both icons: the back icon finishes the activity and the search icon
 * opens SearchActivity.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.holder.SeekForDoctorHolder;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class SelectionDepartment2Activity extends BaseActivity implements View.OnClickListener {
    ImageView mBack;
    TextView mTitle;
    ImageView mSearch;
    ListView mDoctorList;

    private List<DoctorBean> mDoctors;
    private String disease;
    /**
     * The page requested from the server; it stays 1 because nothing here advances it.
     */
    private int curPage = 1;

    @Override
    public void init() {
        Intent intent = getIntent();
        // Null when the extra is absent; it is passed unchanged to getDoctorList.
        disease = intent.getStringExtra("keshi");
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_selection_department2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {

        // Every filter except the fourth is an empty string, so only disease narrows the query.
        mDoctors = ApiUtils.getDoctorList(curPage, "", "", disease, "", "", "");
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        mTitle.setText("精选科室");
        mTitle.setVisibility(View.VISIBLE);
        mSearch.setVisibility(View.VISIBLE);
        // Reads mDoctors as filled by initServerData, so that call has to come first.
        if (mDoctors.size() > 0) {
            mDoctorList.setAdapter(new DoctorListAdapter(this,mDoctorList, mDoctors));
        } else {
            UIUtils.toast("没有相关医生数据");
        }
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cases match the ids bound to mBack and mSearch; clicks from any other view are
        // ignored.
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;

            case R.id.iv_search:
                startActivity(new Intent(UIUtils.getContext(), SearchActivity.class));
                break;
        }
    }

    private class DoctorListAdapter extends SuperBaseAdapter<DoctorBean> {

        public DoctorListAdapter(Context context, AbsListView listView, List<DoctorBean> dataSource) {
            super(context, listView, dataSource);
        }

        @Override
        public BaseHolder<DoctorBean> getSpecialHolder() {
            // Supplies a new SeekForDoctorHolder each time SuperBaseAdapter asks for a row holder.
            return new SeekForDoctorHolder();
        }
    }
}
