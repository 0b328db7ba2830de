/*
 * Subclass of FilterView with nothing added: its two constructors only forward the context,
 * attribute set and default style attribute to the matching FilterView constructors.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 筛选栏 (地区、科室、病种、综合), 供 HeaderFilterView3 使用; 与 FilterView 相同
 */
public class FilterView3 extends FilterView {

    public FilterView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
