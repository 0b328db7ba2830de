/*
 * Adapter for the right filter column. setSelectedEntity stores the chosen item and redraws the
 * list. getView then colours each row's value text through isSelected, using the theme colour for
 * a match and grey-black for any other row.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.model.FilterEntity;

/**
 * 筛选面板右列 (所选分类下的二级项): 选中的一项用主题色文字
 */
public class FilterRightAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FilterEntity> mList;
    private FilterEntity selectedEntity;

    public FilterRightAdapter(Context context, List<FilterEntity> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 按 id 和文字比较, 重建列表后原来选中的项仍能认出来
     */
    public void setSelectedEntity(FilterEntity entity) {
        selectedEntity = entity;
        notifyDataSetChanged();
    }

    /**
     * A row matches when it is the same object, or when its id and value are both non-null and
     * equal to the selection's. For example, an item with id "3" and value "Price" matches a
     * rebuilt item with the same two fields. A row with a null id or a null value never matches by
     * content.
     */
    private boolean isSelected(FilterEntity entity) {
        if (selectedEntity == null || entity == null) {
            return false;
        }
        if (entity == selectedEntity) {
            return true;
        }
        return entity.getId() != null && entity.getId().equals(selectedEntity.getId())
                && entity.getValue() != null && entity.getValue().equals(selectedEntity.getValue());
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public FilterEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_right, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_filter_name);
        FilterEntity entity = getItem(position);
        name.setText(entity.getValue());
        // The colour is set on every call because convertView may come from a row that was
        // highlighted before.
        name.setTextColor(mContext.getResources().getColor(isSelected(entity) ? R.color.color_main : R.color.font_black_2));
        return convertView;
    }
}
