/*
 * Shows the medicine items of one record chosen by the "id" intent extra. initSuccessView binds
 * the views and attaches a HisMedicineDetailAdapter that starts empty. It registers a
 * HisMedicineDetailInitListener built with this activity and the adapter, then calls refresh to
 * start the first load. The listener can reach the list, adapter, id and button through the public
 * getters.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.user.HisMedicineDetailAdapter;
import medical.gzmedical.com.companyproject.listener.user.HisMedicineDetailInitListener;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class HisMedicineDetailActivity extends BaseActivity {
    TextView mTitle;
    XRecyclerView mRecipeList;
    HisMedicineDetailAdapter adapter;
    Button mGetMedicineCode;

    private String id;


    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_recipe, null);

        ButterKnife.bind(this, view);

        // Read before the refresh below, so the listener can get it through getId. It is null if
        // the caller gave no "id" extra.
        id = getIntent().getStringExtra("id");

        adapter = new HisMedicineDetailAdapter(this, R.layout.item_recipe, new ArrayList<>());
        mRecipeList.setLayoutManager(new MyLinearLayoutManager(this));
        mRecipeList.setAdapter(adapter);

        // Load-more is off and pull-to-refresh stays on, so new data comes only through refresh.
        mRecipeList.setLoadingMoreEnabled(false);
        mRecipeList.setNestedScrollingEnabled(false);

        mRecipeList.setLoadingListener(new HisMedicineDetailInitListener(this, adapter));
        LogUtils.e("//=====jdoe=========>>>id:" + id);
        // Runs after setLoadingListener, because XRecyclerView.refresh hands the load to that
        // listener.
        mRecipeList.refresh();
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("药单详情");
    }

    @Override
    public void initListener() {

    }


    public XRecyclerView getmRecipeList() {
        return mRecipeList;
    }

    public HisMedicineDetailAdapter getAdapter() {
        return adapter;
    }

    public String getId() {
        return id;
    }

    public Button getmGetMedicineCode() {
        return mGetMedicineCode;
    }
}
