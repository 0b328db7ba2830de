/*
 * Shows the name of each DepartmentChildBean as one row of a right-hand ListView. The constructor
 * keeps the given list reference, so changes made to that list later appear after the ListView is
 * told to redraw. A row is inflated only when no recycled view is offered, and its text view is
 * cached in a Holder stored as the view tag. getCount, getItem and getItemId all work directly on
 * that list, with the position used as the id.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentChildBean;

/**
 * 功能：  选择科室 右边Listview
 **/
public class SelectDepartmentAdapter extends BaseAdapter {
    //ListView右边的数组内容
    private List<DepartmentChildBean> mDepartmentChildList;
    private Context ctx;
    /**
     * Default row layout. The three-argument constructor swaps it, and a replacement must contain
     * the text and layout ids looked up in getView.
     */
    private int layout = R.layout.item_selectzz_right;

    public SelectDepartmentAdapter(Context ctx, List<DepartmentChildBean> list) {
        this.ctx = ctx;
        mDepartmentChildList = list;
    }

    public SelectDepartmentAdapter(Context ctx, List<DepartmentChildBean> list, int layout) {
        this.ctx = ctx;
        mDepartmentChildList = list;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return mDepartmentChildList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDepartmentChildList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        // A fresh row is inflated only when the ListView has no view to recycle. Otherwise the
        // Holder cached in the tag is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(ctx, layout, null);
            holder.txt = convertView.findViewById(R.id.Search_more_moreitem_txt);
            holder.layout = convertView.findViewById(R.id.More_list_lishi);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Only the text changes per bind, so colours and background stay as the layout defines
        // them for every row.
        holder.txt.setText(mDepartmentChildList.get(position).getName());
        return convertView;
    }

    private static class Holder {
        LinearLayout layout;
        TextView txt;
    }

    private int position = 0; // 定义位置标识---选中
    /**
     * 设置默认选择项
     *
     * @param selectItem 选择项位置
     */
    public void setSelectItem(int selectItem) {
        this.position = selectItem;
    }


}
