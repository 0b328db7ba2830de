/*
 * Feeds a plain string array into the right-hand list of a drop-down menu, one text row per
 * string, recycling rows through a tag holder. The row layout defaults to item_selectzz_right and
 * can be replaced through the second constructor.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;

/**
 * 下拉菜单右边listview的adapter
 */
public class SelectApartmentAdapter extends BaseAdapter {
    private Context ctx;
    private String[] text;
    private int position = 0;
    private int layout = R.layout.item_selectzz_right;

    public SelectApartmentAdapter(Context ctx, String[] text) {
        this.ctx = ctx;
        this.text = text;
    }

    public SelectApartmentAdapter(Context ctx, String[] text, int layout) {
        this.ctx = ctx;
        this.text = text;
        // A replacement layout must contain Search_more_moreitem_txt, or getView throws when it
        // sets the text.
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
        // The index also serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null parent, so the XML layout params on the row's root are not
            // applied.
            convertView = View.inflate(ctx, layout, null);
            holder.txt = (TextView) convertView
                    .findViewById(R.id.Search_more_moreitem_txt);
            holder.layout = (LinearLayout) convertView
                    .findViewById(R.id.More_list_lishi);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.txt.setText(text[position]);
        return convertView;
    }

    public void setSelectItem(int position) {
        // Only stores the index; no list refresh is triggered.
        this.position = position;
    }

    private static class Holder {
        TextView txt;
        LinearLayout layout;
    }
}
