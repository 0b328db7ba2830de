/*
 * Backs a left-hand ListView where each row shows the "txt" value of one map and one row is
 * highlighted as selected. The selected index lives in position: setSelectItem writes it and
 * getView reads it. Nothing here tells the ListView to redraw, so a caller changes the selection
 * and then asks the list to redraw. Inflated rows are reused, and their child views are cached in
 * a Holder stored as the view tag.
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
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class SelectApartmentMainAdapter extends BaseAdapter {
    private Context ctx;
    /**
     * Default row layout. The four-argument constructor replaces it, and any replacement must
     * contain both ids looked up in getView.
     */
    private int layout = R.layout.item_selectapartment_left;

    public SelectApartmentMainAdapter(Context ctx, List<Map<String, Object>> list) {
        this.ctx = ctx;
        this.list = list;
    }

    public SelectApartmentMainAdapter(Context ctx, List<Map<String, Object>> list, int layout, boolean islodingimg) {
        this.ctx = ctx;
        this.list = list;
        this.layout = layout;
    }

    private List<Map<String, Object>> list;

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
     * Index of the highlighted row. It is 0 until setSelectItem is called, and a value outside
     * 0..getCount()-1 highlights no row.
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
        // Every map must hold a non-null "txt" entry, otherwise toString fails while binding.
        holder.txt.setText(list.get(position).get("txt").toString());
        // Black text and the selector background are applied on every bind, before the selected
        // check. A recycled view may still carry the white background and accent colour of a row
        // that was selected earlier.
        holder.txt.setTextColor(UIUtils.getColor(R.color.black));
        holder.layout.setBackgroundResource(R.drawable.rl_zzleftitem_selector);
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
