/*
 * Backs the left-hand ListView of a department picker. Each row shows the name of the
 * DepartmentBean stored under "txt" in one map, and one row is highlighted. The highlight index is
 * written by setSelectItem and read by getView. A caller therefore updates it and then asks the
 * list to redraw, since nothing here triggers the redraw. Inflated rows are reused through a
 * Holder kept as the view tag.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentBean;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 功能：  选择科室 左边Listview
 **/

public class SelectDepartmentMainAdapter extends BaseAdapter {
    private Context ctx;
    /**
     * Default row layout. The four-argument constructor replaces it, and the replacement must
     * contain both ids used in getView.
     */
    private int layout = R.layout.item_selectapartment_left;

    public SelectDepartmentMainAdapter(Context ctx, List<Map<String, DepartmentBean>> list) {
        this.ctx = ctx;
        this.list = list;
    }

    public SelectDepartmentMainAdapter(Context ctx, List<Map<String, DepartmentBean>> list, int layout, boolean islodingimg) {
        this.ctx = ctx;
        this.list = list;
        this.layout = layout;
    }

    private List<Map<String, DepartmentBean>> list;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Index of the highlighted row, starting at 0. A value outside the list range leaves every row
     * unhighlighted.
     */
    private int position = 0; // 定义位置标识---选中
    /**
     * 设置默认选择项
     *
     * @param selectItem 选择项位置
     */
    public void setSelectItem(int selectItem) {
        this.position = selectItem;
    }
    /**
     * 选中项
     *
     * @return
     */
    public int getSelectItem() {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(ctx, layout, null);
            holder.txt = convertView.findViewById(R.id.Search_more_moreitem_txt);
            holder.layout = convertView.findViewById(R.id.More_list_lishi);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Each map needs a non-null DepartmentBean under "txt", or getName fails while binding.
        holder.txt.setText(list.get(position).get("txt").getName());
        // Normal colour and selector background are reset before the selected check. A recycled
        // view could otherwise keep the white background and accent text of a previously selected
        // row.
        holder.txt.setTextColor(UIUtils.getColor(R.color.black));
        holder.layout.setBackgroundResource(R.drawable.rl_zzleftitem_selector);
        // Compares the row's own position with the stored selection. The parameter shadows the
        // field, hence this.position.
        if (position == this.position) {
            holder.layout.setBackgroundResource(R.color.white);
            holder.txt.setTextColor(UIUtils.getColor(R.color.tab_indicator_selected));
        }
        return convertView;
    }

    private static class Holder {
        LinearLayout layout;
        TextView txt;
    }
}
