/*
 * Shows a scrolling list of advice entries inside the UserActivity frame. onCreate binds the
 * layout and attaches an adapter that starts empty. It then registers a loading listener holding
 * both this activity and that adapter, and triggers a refresh so the listener can fill the list.
 * The getters expose the list and adapter to other code.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.CommonTestAdapter;
import medical.gzmedical.com.companyproject.adapter.user.HisAdviceAdapter;
import medical.gzmedical.com.companyproject.listener.user.HisAdviceListLoadListener;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.UserActivity;

/**
 * 医嘱查看界面
 */
public class HisAdviceActivity extends UserActivity {


    XRecyclerView mDoctorsAdviseList;

    TextView mTitle;
    private HisAdviceAdapter adapter;
    private CommonTestAdapter cadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_doctors_advice, null);
        ButterKnife.bind(this, view);
        mTitle.setText("医嘱查看");


        // Rows arrive only through the loading listener, because the adapter starts with an empty
        // list.
        adapter = new HisAdviceAdapter(this, R.layout.item_doctors_advice_check, new ArrayList<>());
        mDoctorsAdviseList.setLayoutManager(new MyLinearLayoutManager(this));
        mDoctorsAdviseList.setAdapter(adapter);
        // The listener must be set before refresh below, because refresh reports to whichever
        // listener is registered.
        mDoctorsAdviseList.setLoadingListener(new HisAdviceListLoadListener(this, adapter));
        mDoctorsAdviseList.refresh();
        // The inflated view is added through getLayoutManager rather than through setContentView.
        getLayoutManager().addView(view);
    }


    public XRecyclerView getmDoctorsAdviseList() {
        return mDoctorsAdviseList;
    }

    public HisAdviceAdapter getAdapter() {
        return adapter;
    }
}
