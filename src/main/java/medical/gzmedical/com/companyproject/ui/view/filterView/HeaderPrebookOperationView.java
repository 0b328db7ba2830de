/*
 * Builds a list header that shows a fixed set of tag labels in a flow layout, together with a
 * separate row. getView inflates the header layout, binds mMore and mFlowLayout through
 * ButterKnife, fills the flow layout from mVals, attaches listeners, and only then adds the header
 * to the ListView. The binding must come before initData and initListner because both dereference
 * the bound fields. Tapping a tag toasts its label, and tapping the row shows a short toast.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.AbsHeaderView;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.FlowLayout;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagAdapter;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class HeaderPrebookOperationView extends AbsHeaderView<Object> implements View.OnClickListener {

    /**
     * Holds seven tag labels. Tag positions index this array directly, both in the adapter and in
     * the tag click handler.
     */
    private String[] mVals = new String[]{"肝移植", "子宫肌瘤", "宫颈癌", "腋臭", "种植牙", "拔智牙", "口腔正畸"};
    private Activity mContext;
    TagFlowLayout mFlowLayout;
    RelativeLayout mMore;

    public HeaderPrebookOperationView(Activity context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void getView(Object o, ListView listView) {
        // The ListView is passed as parent only for layout parameters. attachToRoot is false
        // because addHeaderView does the attaching.
        View inflate = mInflate.inflate(R.layout.headview_prebook_operation, listView, false);
        ButterKnife.bind(this, inflate);
        initData();
        initListner();
        listView.addHeaderView(inflate);
    }

    private void initData() {
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView mTv = (TextView) View.inflate(UIUtils.getContext(), R.layout.view_tag_textview, null);
                mTv.setText(s);
                return mTv;
            }
        });
    }

    private void initListner() {
        mMore.setOnClickListener(this);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Toast.makeText(UIUtils.getContext(), mVals[position], Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_more:
                UIUtils.toast("更多");
                break;
        }
    }
}
