/*
 * Shows a plain string array in a ListView, one string per row, reusing inflated rows through a
 * Holder kept as the view tag. The array is held by reference, and getCount, getItem and getItemId
 * read it directly, with the position used as the item id. A selection index can be stored through
 * setSelectItem, while getView sets only the row text.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;

public class SelectZZRightAdapter extends BaseAdapter {
    private Context ctx;
    private String[] text;
    /**
     * Default row layout. The three-argument constructor replaces it, and the replacement must
     * contain the text and layout ids used in getView.
     */
    private int layout = R.layout.item_selectzz_right;

    public SelectZZRightAdapter(Context ctx, String[] text) {
        this.ctx = ctx;
        this.text = text;
    }

    public SelectZZRightAdapter(Context ctx, String[] text, int layout) {
        this.ctx = ctx;
        this.text = text;
        this.layout = layout;
    }


    @Override
    public int getCount() {
        return text.length;
    }

    @Override
    public Object getItem(int position) {
        return text[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Selected index, starting at 0. setSelectItem only stores it.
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
        // The text array must not be null. A null entry produces an empty-looking row, because
        // setText accepts null.
        holder.txt.setText(text[position]);
        return convertView;
    }

    private static class Holder {
        LinearLayout layout;
        TextView txt;
    }
}
