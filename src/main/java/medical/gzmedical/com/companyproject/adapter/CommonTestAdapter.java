/*
 * List adapter that inflates layoutId once for each string in datas and leaves convert empty, so
 * the strings only set the row count.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;

import java.util.List;

import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

/**
 * 通用的占位列表适配器: 每个数据显示一行 layoutId 布局, 行内内容就是布局本身 (不填数据)
 */
public class CommonTestAdapter extends XCommentAdapter<String> {

    public CommonTestAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, String s, int position) {
    }
}
