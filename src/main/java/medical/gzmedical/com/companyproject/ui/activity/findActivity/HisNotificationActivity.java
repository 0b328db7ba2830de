/*
 * Screen showing a notification list. initSuccessView inflates and binds the layout. initData
 * gives the list a MyLinearLayoutManager and a CommonTestAdapter built on item_notification, with
 * one placeholder entry. No title or listeners are set.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.CommonTestAdapter;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;

public class HisNotificationActivity extends BaseActivity {
    XRecyclerView mNotificationList;
    private CommonTestAdapter adapter;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_notification, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {

        List<String> list = new ArrayList<>();
        // One empty string means the adapter gets a list of size one.
        list.add("");

        adapter = new CommonTestAdapter(this, R.layout.item_notification, list);
        mNotificationList.setLayoutManager(new MyLinearLayoutManager(this));
        mNotificationList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }
}
