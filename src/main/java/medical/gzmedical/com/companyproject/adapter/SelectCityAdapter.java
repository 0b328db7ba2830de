/*
 * Feeds a RecyclerView with a list of cities that can be preceded by one optional header view;
 * when the header is set, every city index shifts by one. setData copies cities into the adapter's
 * own list, and getItemViewType marks position 0 as the header. onBindViewHolder fills the city
 * name and shows a letter title only on the first city of each letter group. Clicks go to an
 * optional listener with the adapter position, header included. getFirstLetterPosition(String)
 * lets a caller find where a letter group starts, for example to scroll to it.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.area.City;
import medical.gzmedical.com.companyproject.utils.area.ChineseToEnglish;

public class SelectCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;  //说明是带有Header的
    private static final int TYPE_NORMAL = 0;  //说明是不带有header的;
    private Context mContext;
    /**
     * Owned list filled only by setData. The caller's list is copied into it, not kept.
     */
    private ArrayList<City> cities;
    /**
     * 头部view
     **/
    private View headerView;
    /**
     * 点击事件callback
     **/
    private OnItemClickListener onItemClickListener;

    /**
     * Set this before the RecyclerView lays out rows, because the item count, the view types and
     * the index shift all depend on whether the header is null.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * 获取头部view
     *
     * @return
     */
    public View getHeaderView() {
        return headerView;
    }

    public void setOnItemClickLitener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectCityAdapter(Context context) {
        mContext = context;
        cities = new ArrayList<>();
    }

    /**
     * Clears and refills the list in place without notifying the RecyclerView, so the caller has
     * to request a refresh afterwards.
     */
    public void setData(List<City> data) {
        cities.clear();
        cities.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header view itself is wrapped as a holder. CityHolder recognises it by reference and
        // skips its child lookups.
        if (headerView != null && viewType == TYPE_HEADER)
            return new CityHolder(headerView);
        // Inflated with a null parent, so the parent does not apply the row root's layout
        // parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_city, null);
        return new CityHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null)
            return TYPE_NORMAL;
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    /**
     * 通过判断item的类型，从而绑定不同的数据
     *
     * @param holder   holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The position is read at bind time and captured by the click listener, so a click reports
        // the position the row had when it was last bound.
        final int pos = holder.getLayoutPosition();

        // The listener is attached again on each bind, replacing any listener set earlier on the
        // same item view.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }

            });
        }

        //内容的绑定使用position位置
        if (getItemViewType(pos) == TYPE_HEADER)
            return;
        else if (holder instanceof CityHolder) {
            // With a header, adapter position 1 maps to cities index 0, position 2 to index 1, and
            // so on.
            int index = headerView == null ? pos : pos - 1;
            ((CityHolder) holder).Name.setText(cities.get(index).getName());
            // The title is shown only when this index is the first one found for its letter, so a
            // run of cities sharing a letter gets one heading. An entry whose letter is "@" never
            // gets a heading.
            if (index == getFirstLetterPosition(index) && !cities.get(index).getLetter().equals("@")) {
                ((CityHolder) holder).Title.setVisibility(View.VISIBLE);
                ((CityHolder) holder).Title.setText(cities.get(index).getLetter().toUpperCase());
            } else
                ((CityHolder) holder).Title.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // 返回列表+1 ，因为头部还有一个View
        return headerView == null ? cities.size() : cities.size() + 1;
    }


    /**
     * 根据列表位置选中字母位置
     *
     * @param position 列表位置
     * @return 字母位置
     */
    private int getFirstLetterPosition(int position) {
        // Returns the first index whose letter's first character equals the value that getCnAscii
        // gives for this city's upper-cased first letter. Returns -1 if no city matches.
        String letter = cities.get(position).getLetter().toUpperCase();
        int section = ChineseToEnglish.getCnAscii(letter.charAt(0));
        for (int i = 0; i < cities.size(); i++) {
            int sort = cities.get(i).getLetter().charAt(0);
            if (section == sort)
                return i;
        }
        return -1;
    }

    /**
     * First characters are compared exactly, so case matters. With letters a, a, b, "b" returns 2,
     * "B" returns -1, and an empty str throws on charAt.
     */
    public int getFirstLetterPosition(String str) {
        for (int i = 0; i < cities.size(); i++) {
            if (str.charAt(0) == cities.get(i).getLetter().charAt(0)) {
                return i;
            }
        }
        return -1;
    }

    //返回的holder
    class CityHolder extends RecyclerView.ViewHolder {
        TextView Title;
        TextView Name;
        LinearLayout mItem;

        public CityHolder(View itemView) {
            super(itemView);
            // For the header, Title, Name and mItem stay null, which is why onBindViewHolder
            // returns early for the header type.
            if (itemView == headerView)
                return;
            else {
                Title = itemView.findViewById(R.id.title);
                Name = itemView.findViewById(R.id.name);
                mItem = itemView.findViewById(R.id.item);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
