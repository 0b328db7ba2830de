/*
 * Shows a vertical RecyclerView whose rows are inflated from item_mystate_list, with the row count
 * set by getItemCount. Views are bound by Butter Knife in initSuccessView. initData sets up the
 * layout manager and adapter, and the back icon finishes the activity.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 诊疗圈状态列表
 */

public class CircleStateActivity extends BaseActivity {
    ImageView mBack;
    RecyclerView mMyStateList;

    /**
     * Created in initData and kept for the life of the activity.
     */
    CircleStateAdapter csAdapter;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(),R.layout.activity_circle_state,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        csAdapter = new CircleStateAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set before the adapter so the list can lay out its rows as soon as
        // it has data.
        mMyStateList.setLayoutManager(llm);
        mMyStateList.setAdapter(csAdapter);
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

    class CircleStateAdapter extends RecyclerView.Adapter<CircleStateAdapter.CircleStateHolder>{

        @Override
        public CircleStateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CircleStateHolder(LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_mystate_list,null));
        }

        @Override
        public int getItemCount() {
            // The row count is the constant 3 and does not depend on any data source.
            return 3;
        }

        @Override
        public void onBindViewHolder(CircleStateHolder holder, int position) {

        }


        class CircleStateHolder extends RecyclerView.ViewHolder{

            public CircleStateHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
