/*
 * A screen with two grids, filled in stages by the BaseActivity hooks it overrides.
 * initSuccessView inflates and binds the layout. initServerData fetches the category groups and
 * keeps the lists of the first two groups in ynzzList and cjbList. initData attaches one adapter
 * per grid, and initListener maps taps back to the same lists. Both the adapters and the tap
 * handlers read these two fields when called, so a grid's rows and its clicks always index the
 * same list.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.listViewBean.DiseaseListBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * Shows two grids filled from the first two groups of ApiUtils.getDiseaseCatList(). Tapping a cell
 * opens QYOnlineActivity with that cell's id.
 */
public class MJQYActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    GridView mGv_ynzz;
    GridView mGv_cjb;
    /**
     * Holds the full fetched result; only its first two entries are ever read.
     */
    List<DiseaseListBean> diseaseList;
    /**
     * Starts as an empty list, so the adapters and click handlers work even when fewer than two
     * groups arrive.
     */
    List<DiseaseListBean.DiseaseList> ynzzList = new ArrayList<DiseaseListBean.DiseaseList>();
    List<DiseaseListBean.DiseaseList> cjbList = new ArrayList<DiseaseListBean.DiseaseList>();

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_mjqy, null);
        ButterKnife.bind(this, view);
        mTitle.setText("民间奇医");
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // A null result is replaced with an empty list, so the size check below never dereferences
        // null.
        diseaseList = ApiUtils.getDiseaseCatList();
        if (diseaseList == null) {
            diseaseList = new ArrayList<>();
        }
        // With fewer than two groups, for example one, neither list is replaced and both grids
        // stay empty.
        if (diseaseList.size() >= 2) {
            ynzzList = diseaseList.get(0).getList();
            cjbList = diseaseList.get(1).getList();
        }
        //返回请求数据成功标记
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        mGv_ynzz.setAdapter(new ynzzAdapter());
        mGv_cjb.setAdapter(new cjbAdapter());
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mGv_ynzz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes ynzzList directly, which matches the adapter's getCount for
                // this grid.
                startQYOnline(ynzzList.get(position).getId());
            }
        });
        mGv_cjb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startQYOnline(cjbList.get(position).getId());
            }
        });

    }

    /**
     * The chosen id travels under the "disease_id" extra; QYOnlineActivity has to read that same
     * key.
     */
    private void startQYOnline(String id) {
        startActivity(new Intent(UIUtils.getContext(), QYOnlineActivity.class)
                .putExtra("disease_id", id));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // R.id.exist is the view bound to mBack, so this handles the back button only.
            case R.id.exist:
                finish();
                break;
        }
    }

    /**
     * getItem returns null and getItemId returns 0, so the grid's click handler works only from
     * the position.
     */
    private class ynzzAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return ynzzList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as it is; the text is set on every call, so no stale name
            // remains.
            if (convertView == null) {
                convertView = View.inflate(UIUtils.getContext(), R.layout.item_mjqy_txt, null);
            }
            TextView titleTv = convertView.findViewById(R.id.tex);
            titleTv.setText(ynzzList.get(position).getName());

            return convertView;
        }

    }

    /**
     * Same shape as ynzzAdapter, but it reads cjbList for the second grid.
     */
    private class cjbAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cjbList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(UIUtils.getContext(), R.layout.item_mjqy_txt, null);
            }
            TextView titleTv = convertView.findViewById(R.id.tex);
            titleTv.setText(cjbList.get(position).getName());

            return convertView;
        }

    }
}
