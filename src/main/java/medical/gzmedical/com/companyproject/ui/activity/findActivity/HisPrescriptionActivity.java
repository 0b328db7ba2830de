/*
 * Shows a pull-to-refresh list of prescriptions. initSuccessView inflates the layout, binds its
 * views and attaches an empty adapter to the XRecyclerView. It then hands loading to a
 * HisPrescriptionListLoadListener, which is given this activity and that adapter, and calls
 * refresh() to start the first load.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.user.HisPrescriptionAdapter;
import medical.gzmedical.com.companyproject.listener.user.HisPrescriptionListLoadListener;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;

public class HisPrescriptionActivity extends BaseActivity {

    /**
     * bindView
     */
    TextView mTitle;
    XRecyclerView  mPrescripList;
    View emptyView;
    /**
     * bindView end
     */
    private HisPrescriptionAdapter adapter;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_diagnose_prescription, null);
        // ButterKnife.bind fills mTitle, mPrescripList and emptyView from the inflated view, so it
        // must run before any of them is used below.
        ButterKnife.bind(this, view);
        mTitle.setText("诊断处方");
        // The adapter starts with an empty list; the loading listener below is given this same
        // adapter instance.
        adapter = new HisPrescriptionAdapter(HisPrescriptionActivity.this, R.layout.item_doctors_advice_check,
                new ArrayList<>());
        mPrescripList.setLayoutManager(new MyLinearLayoutManager(HisPrescriptionActivity.this));
        mPrescripList.setAdapter(adapter);
        // XRecyclerView shows this view in place of rows while the adapter has none.
        mPrescripList.setEmptyView(emptyView);
        mPrescripList.setLoadingListener(new HisPrescriptionListLoadListener(
                HisPrescriptionActivity.this, adapter));
        // refresh() comes after setLoadingListener, so the first load goes through the listener
        // that was just set.
        mPrescripList.refresh();
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Public getters expose the list and adapter to other classes.
     */
    public XRecyclerView getmPrescripList() {
        return mPrescripList;
    }

    public HisPrescriptionAdapter getAdapter() {
        return adapter;
    }
}
