/*
 * Header pattern typed for FilterView3. getView inflates header_filter_layout3 with the list as
 * parent but unattached, lets ButterKnife.bind work on this object with that view, then adds the
 * view as a list header; getFilterView returns fakeFilterView.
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
public class HeaderFilterView3 extends AbsHeaderView<Object> {

    FilterView3 fakeFilterView;

    public HeaderFilterView3(Activity context) {
        super(context);
    }

    @Override
    protected void getView(Object o, ListView listView) {
        View view = mInflate.inflate(R.layout.header_filter_layout3, listView, false);
        ButterKnife.bind(this, view);
        listView.addHeaderView(view);
    }

    public FilterView3 getFilterView() {
        return fakeFilterView;
    }
}
