/*
 * Single-column filter panel that reuses the right column's row layout, text and selection
 * matching unchanged, and adds no behaviour of its own.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;

import java.util.List;

import medical.gzmedical.com.companyproject.model.FilterEntity;

/**
 * 单列筛选面板 (综合排序、价格、销量等): 与右列相同, 选中的一项用主题色文字
 */
public class FilterOneAdapter extends FilterRightAdapter {

    public FilterOneAdapter(Context context, List<FilterEntity> list) {
        super(context, list);
    }
}
