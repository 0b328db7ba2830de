/*
 * Screen with a title and a list. initData sets the title text and gives the list a
 * MyLinearLayoutManager and a CommonTestAdapter built on item_get_treat_num, with one placeholder
 * entry.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.CommonTestAdapter;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;

public class HisFetchNumActivity extends BaseActivity {
    TextView mTitle;
    XRecyclerView mNumList;
    private CommonTestAdapter cadapter;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_get_treat_num, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList<>();
        // A single empty string gives the adapter a list of size one.
        list.add("");

        // The title is set in code, so mTitle must already be bound when initData runs.
        mTitle.setText("诊间取号");

        // The adapter is stored in a field, but nothing else in this class reads it.
        cadapter = new CommonTestAdapter(this, R.layout.item_get_treat_num, list);
        mNumList.setLayoutManager(new MyLinearLayoutManager(this));
        mNumList.setAdapter(cadapter);
    }

    @Override
    public void initListener() {

    }
}
