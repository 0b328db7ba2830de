/*
 * Shows a row whose tag area holds a fixed set of five text labels, laid out by a TagFlowLayout.
 * After the view is bound, initData builds the label array and installs a TagAdapter, and its
 * getView inflates one tag TextView for each label. The tags never depend on bound data, so they
 * are the same in every row.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.apiBean.ProfessorHZBean;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.FlowLayout;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagAdapter;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class ProfessorHZHolder extends BaseHolder<ProfessorHZBean> {


    TagFlowLayout mFlowLayout2;

    @Override
    public View initHolderView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.item_professor_hz, null);
        ButterKnife.bind(this, view);
        // Must come after bind, because initData uses mFlowLayout2, which bind sets.
        initData();
        return view;
    }

    String[] mVals ;

    void initData() {
        mVals = new String[]{
                "病毒性肝炎", "脂肪肝", "肝硬化", "急慢性病毒性肝炎", "痤疮"
        };

        mFlowLayout2.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflates a new TextView for each position instead of reusing an earlier one, and
                // shows the label string s in it.
                TextView tv2 = (TextView) View.inflate(UIUtils.getContext(), R.layout.view_tag_textview, null);
                tv2.setText(s);
                return tv2;
            }
        });
    }

}
