/*
 * Lists selected departments; each row shows a department name, a colored marker and a flow of
 * clickable disease tags. initServerData fills JXKSDatas from ApiUtils.getJXKSList. initData sets
 * up a vertical RecyclerView with the inner adapter, which reads that shared list on every bind
 * and count. Tapping a tag opens SelectionDepartment2Activity with the tapped disease's id under
 * the extra key keshi. The header's back and search icons close the screen or open SearchActivity.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.listViewBean.JXKSBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.FlowLayout;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagAdapter;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class JXKSActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    ImageView mSearch;

    RecyclerView mCanDoList;

    /**
     * Row markers cycle through these three colors; the adapter hard-codes the divisor 3, so
     * changing the array's length means changing that divisor too.
     */
    private int[] colors = {Color.BLUE, Color.RED, Color.GREEN};
    private List<JXKSBean> JXKSDatas;

    SelectionDepartmentAdapter sdAdapter;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_jxks, null);
        ButterKnife.bind(this, view);
        mTitle.setText("精选科室");
        mSearch.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // Returns SUCCESS whatever the call yields, so a null list can reach the adapter, whose
        // count and bind both handle null.
        JXKSDatas = ApiUtils.getJXKSList();
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        // Vertical orientation is set explicitly so the rows stack top to bottom, matching the
        // vertical divider added below.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCanDoList.setLayoutManager(manager);
        sdAdapter = new SelectionDepartmentAdapter();
        mCanDoList.setAdapter(sdAdapter);

        mCanDoList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(UIUtils.getContext(), SearchActivity.class));
                break;
        }
    }

    /**
     * Inner class, so it reads JXKSDatas and colors straight from the activity instead of holding
     * its own copy of the list.
     */
    class SelectionDepartmentAdapter extends RecyclerView.Adapter<SelectionDepartmentAdapter.SelectionDepartmentHolder> {

        @Override
        public SelectionDepartmentAdapter.SelectionDepartmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SelectionDepartmentHolder(LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_selection_department, parent, false));
        }

        @Override
        public void onBindViewHolder(SelectionDepartmentHolder holder, final int position) {
            // With a null list, getItemCount returns 0, so this early return guards a bind that
            // should not normally happen.
            if (JXKSDatas == null) {
                return;
            }
            final JXKSBean js = JXKSDatas.get(position);
            // Example: rows 0, 1, 2 and 3 get blue, red, green and blue, since 3 % 3 wraps back to
            // index 0.
            holder.view.setBackgroundColor(colors[position % 3]);
            holder.DepartmentTypeName.setText(js.getName());
            // A new TagAdapter is set on every bind, so a recycled holder shows this row's disease
            // list rather than the tags of the row it showed before.
            holder.TFLCanDoWhat.setAdapter(new TagAdapter<JXKSBean.Disease>(js.getDisease_list()) {
                @Override
                public View getView(FlowLayout parent, int position, JXKSBean.Disease s) {
                    // Each tag inflates its own view from view_tag_textview4, and the cast
                    // requires that layout's root to be a TextView.
                    TextView view = (TextView) View.inflate(UIUtils.getContext(), R.layout.view_tag_textview4, null);
                    view.setText(s.getName());
                    view.setTextColor(getResources().getColor(R.color.textblue));
                    return view;
                }
            });
            holder.TFLCanDoWhat.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Here position is the tag's index within this row, and js is the row captured
                    // at bind time, so the id comes from the disease that was tapped.
                    startActivity(new Intent(UIUtils.getContext(), SelectionDepartment2Activity.class).putExtra("keshi", js.getDisease_list().get(position).getId()));
                    return false;
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count falls to 0 while the list is null, so the RecyclerView shows no rows until
            // data is present.
            return JXKSDatas == null ? 0 : JXKSDatas.size();
        }

        class SelectionDepartmentHolder extends RecyclerView.ViewHolder {

            TagFlowLayout TFLCanDoWhat;
            TextView DepartmentTypeName;
            View view;

            /**
             * Each holder looks up its three child views once when its row is inflated, so binds
             * do not call findViewById again.
             */
            public SelectionDepartmentHolder(View itemView) {
                super(itemView);
                TFLCanDoWhat = itemView.findViewById(R.id.tfl_canDoWhat);
                DepartmentTypeName = itemView.findViewById(R.id.tv_departmentTypeName);
                view = itemView.findViewById(R.id.view);
            }
        }
    }

}
