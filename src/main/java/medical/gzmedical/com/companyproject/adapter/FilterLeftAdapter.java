/*
 * Adapter for the left filter column. The caller passes the chosen category to setSelectedEntity,
 * which redraws the list. getView then paints the row holding that very object white with the
 * theme text colour, and paints every other row transparent with grey-black text.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.model.FilterTwoEntity;

/**
 * 筛选面板左列 (一级分类): 选中的一项白底、主题色文字
 */
public class FilterLeftAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FilterTwoEntity> mList;
    /**
     * Compared by reference in getView, so an equal-looking entity from a rebuilt list does not
     * count as selected, and null selects no row.
     */
    private FilterTwoEntity selectedEntity;

    public FilterLeftAdapter(Context context, List<FilterTwoEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectedEntity(FilterTwoEntity entity) {
        selectedEntity = entity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public FilterTwoEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old colours, which is why both branches below set the
        // background and the text colour instead of only touching the selected row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_left, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_filter_name);
        FilterTwoEntity entity = getItem(position);
        name.setText(entity.getType());
        if (entity == selectedEntity) {
            convertView.setBackgroundColor(Color.WHITE);
            name.setTextColor(mContext.getResources().getColor(R.color.color_main));
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
            name.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        }
        return convertView;
    }
}
