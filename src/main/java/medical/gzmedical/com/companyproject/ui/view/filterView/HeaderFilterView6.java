/*
 * Header pattern typed for FilterView6. getView inflates header_filter_layout6 with the list as
 * parent but unattached, runs ButterKnife.bind on this object with that view, then adds the view
 * as a list header; getFilterView returns fakeFilterView.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.AbsHeaderView;

/**
 * 列表头部里的筛选栏 (随列表滚动). 点击它的标题后, 页面把列表滚到这里并展开页面上浮动的那一个筛选栏
 */
public class HeaderFilterView6 extends AbsHeaderView<Object> {

    FilterView6 fakeFilterView;

    public HeaderFilterView6(Activity context) {
        super(context);
    }

    @Override
    protected void getView(Object o, ListView listView) {
        View view = mInflate.inflate(R.layout.header_filter_layout6, listView, false);
        ButterKnife.bind(this, view);
        listView.addHeaderView(view);
    }

    public FilterView6 getFilterView() {
        return fakeFilterView;
    }
}
