/*
 * Flattens a list of Category groups into one ListView sequence. Each group takes getItemCount()
 * consecutive positions, and the first of them is drawn as a header that cannot be selected.
 * getItem, getItemViewType and isEnabled all walk the groups from the start to map a flat position
 * back to a group and an offset. Each lookup therefore costs time in proportion to the number of
 * groups.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.model.Category;

public class CategoryAdapter extends BaseAdapter{
    private ArrayList<Category> mListData;
    private LayoutInflater mInflater;


    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;

    public CategoryAdapter(Context context,ArrayList<Category> pData){
        mListData = pData;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The total is the sum of every group's getItemCount, so header rows count only as far as
        // each group includes them.
        int total = 0;
        if(mListData!= null) {
            for (Category c : mListData) {
                total += c.getItemCount();
            }
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        if (mListData ==null || position< 0 || position> getCount()) return null;

        int nStart =0;

        // Subtracts each group's size until the offset falls inside one. For example, with sizes 3
        // and 4, position 5 maps to offset 2 of the second group.
        for (Category c : mListData) {
            int nItemCount = c.getItemCount();
            if(position - nStart < nItemCount) return c.getItem(position -nStart);
            nStart += nItemCount;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return   2;
    }

    @Override
    public int getItemViewType(int position) {
        if(mListData ==null || position< 0 || position> getCount()) return TYPE_ITEM;

        int nStart =0;

        // A position is a header only when it equals a group's starting offset. With sizes 3 and
        // 4, positions 0 and 3 are headers.
        for (Category c : mListData) {
            int nItemCount = c.getItemCount();
            if(position - nStart == 0) return TYPE_CATEGORY_ITEM;
            nStart += nItemCount;
        }
        return TYPE_ITEM;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        int nType = getItemViewType(position);
        switch (nType){
            case TYPE_CATEGORY_ITEM:
                if(view== null){
                    view = mInflater.inflate(R.layout.item_department_header,null);
                }
                TextView textView  = (TextView)view.findViewById(R.id.tv_header);
                // Both row kinds cast the looked-up item to String, so every value
                // Category.getItem returns here must be a String.
                textView.setText((String)getItem(position));
                break;
            case TYPE_ITEM:
                ViewHolder holder;
                if(view== null){
                    view = mInflater.inflate(R.layout.item_department,null);
                    holder = new ViewHolder();
                    holder.content = (TextView)view.findViewById(R.id.tv_departmentName);
                    view.setTag(holder);
                } else{
                   holder = (ViewHolder)view.getTag();
                }
                holder.content.setText((String)getItem(position));
                break;
        }
        return view;
    }

    /**
     * Header rows report themselves disabled, so they ignore taps. areAllItemsEnabled returning
     * false tells ListView to ask this method for each row.
     */
    public boolean isEnabled(int position){
        return getItemViewType(position) != TYPE_CATEGORY_ITEM ;
    }

    public boolean areAllItemsEnabled(){
       return false;
    }

    private class ViewHolder{
        TextView content;
    }
}
