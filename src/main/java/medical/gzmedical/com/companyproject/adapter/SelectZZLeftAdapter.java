/*
 * Backs a left-hand ListView whose rows show a text from each map's "txt" entry next to an icon.
 * The selected row gets a white background and a coloured icon, and every other row gets the
 * selector background and a grey icon. The selection index is written by setSelectItem and read in
 * getView, so a caller updates it and then redraws the list. Icons are chosen by row position from
 * two parallel arrays, which ties the number of rows to the number of icons.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;

/**
 * 功能： 左边带图标的Listview
 **/
public class SelectZZLeftAdapter extends BaseAdapter {
    private Context ctx;
    /**
     * Default row layout. The four-argument constructor swaps it, and the replacement must contain
     * the text, image and layout ids used in getView.
     */
    private int layout = R.layout.item_selecttzz_left;

    public SelectZZLeftAdapter(Context ctx, List<Map<String, Object>> list) {
        this.ctx = ctx;
        this.list = list;
    }

    public SelectZZLeftAdapter(Context ctx, List<Map<String, Object>> list, int layout, boolean islodingimg) {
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
     * Index of the selected row, 0 until setSelectItem runs. It also indexes imgColors, so it has
     * to stay inside that array while its row is shown.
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

    /**
     * imgColors and imgGreys are parallel, with index i holding the coloured and grey icon for row
     * i. Each has eleven entries, so the list can have at most eleven rows or getView indexes past
     * the array.
     */
    private int[] imgColors = new int[]{R.mipmap.qs1a, R.mipmap.qs2a, R.mipmap.qs3a, R.mipmap.qs4a, R.mipmap.qs5a, R.mipmap.qs6a, R.mipmap.qs7a, R.mipmap.qs8a,
            R.mipmap.qs9a, R.mipmap.qs10a, R.mipmap.qs11a};

    private int[] imgGreys = new int[]{R.mipmap.qs1, R.mipmap.qs2, R.mipmap.qs3, R.mipmap.qs4, R.mipmap.qs5, R.mipmap.qs6, R.mipmap.qs7, R.mipmap.qs8,
            R.mipmap.qs9, R.mipmap.qs10, R.mipmap.qs11};


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(ctx, layout, null);
            holder.txt = convertView.findViewById(R.id.tv_zztitle);
            holder.img = convertView.findViewById(R.id.iv_zzimg);
            holder.layout = convertView.findViewById(R.id.rl_zzleft_item);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Each map must hold a non-null "txt" value, or toString fails while binding.
        holder.txt.setText(list.get(position).get("txt").toString());

        // Both branches set the background and the icon, so a recycled view never keeps the look
        // of the row it showed before.
        if (position == this.position) {
            holder.layout.setBackgroundResource(R.color.white);
            // this.position equals position in this branch, so the coloured icon matches this
            // row's index.
            holder.img.setImageResource(imgColors[this.position]);
        } else {
            // Row 3, for example, gets imgGreys[3] while another row is selected.
            holder.img.setImageResource(imgGreys[position]);
            holder.layout.setBackgroundResource(R.drawable.rl_zzleftitem_selector);
        }

        return convertView;
    }

    private static class Holder {
        ImageView img;
        RelativeLayout layout;
        TextView txt;
    }
}
