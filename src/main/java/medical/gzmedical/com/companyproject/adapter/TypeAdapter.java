/*
 * Shows a RecyclerView list of strings with one row marked as selected, tracked in a Boolean list
 * kept parallel to the data. A row tap first reports the position to the registered listener.
 * onlyOne then moves the selection there and rebinds every row so the colours update.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;

/**
 * This is a single-selection list of strings with the first item selected at start. The field styleMode
 * picks the styling, and ID is the text view id inside layoutID.
 */
public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeHolder> {

    private Context context;
    private List<String> datas;
    /**
     * datas must keep its size for the life of the adapter, because these flags are built only
     * once in the constructor and indexed by position in onBindViewHolder.
     */
    private List<Boolean> isChecked;
    private OnItemClickListener onItemClickListener;
    private int ID, layoutID, styleMode;
    private View view;

    /**
     * The listener must be set before rows are bound, because onBindViewHolder attaches the row
     * click only when a listener is present. A listener set later reaches only rows bound after
     * that.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.onItemClickListener = mOnItemClickLitener;
    }

    public TypeAdapter(Context context, int layoutID, List<String> datas, int ID, int styleMode) {
        this.context = context;
        this.layoutID = layoutID;
        this.datas = datas;
        this.ID = ID;
        this.styleMode = styleMode;
        initCheckedState();
    }

    private void initCheckedState() {
        isChecked = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (i == 0) {
                isChecked.add(true);//初始化第一项选中
            } else {
                isChecked.add(false);
            }
        }
    }

    /**
     * Sets the flag at pos and clears all others, so pos 2 in a three-item list gives [false,
     * false, true]. It then redraws the whole list.
     */
    private void onlyOne(int pos) {
        for (int i = 0; i < isChecked.size(); i++) {
            if (pos == i) {
                isChecked.set(i, true);
            } else {
                isChecked.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(layoutID, parent, false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int position) {
        // pos is captured when the row is bound, and both the click handler and the row text use
        // it.
        final int pos = holder.getLayoutPosition();
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before onlyOne, so at that moment the previously selected
                    // row is still flagged.
                    onItemClickListener.onItemClick(holder.itemView,pos);
                    onlyOne(pos);
                }
            });
        }
        // With styleMode == 1 the selected row also gets a white background and the others grey; with any
        // other styleMode only the text colour changes.
        if (styleMode == 1) {
            if (isChecked.get(position)) {
                holder.itemText.setTextColor(Color.rgb(49, 144, 223));
                holder.itemView.setBackgroundResource(R.color.white);
            } else {
                holder.itemText.setTextColor(Color.rgb(149, 149, 149));
                holder.itemView.setBackgroundColor(Color.rgb(229, 229, 229));
            }
        } else {
            if (isChecked.get(position)) {
                holder.itemText.setTextColor(Color.rgb(49, 144, 223));
            } else {
                holder.itemText.setTextColor(Color.rgb(149, 149, 149));
            }
        }
        holder.itemText.setText(datas.get(pos));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the text view once per inflated row, using the ID given to the adapter; that id has
     * to exist inside layoutID.
     */
    class TypeHolder extends RecyclerView.ViewHolder {

        TextView itemText;


        public TypeHolder(View itemView) {
            super(itemView);
            itemText = ((TextView) itemView.findViewById(ID));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
