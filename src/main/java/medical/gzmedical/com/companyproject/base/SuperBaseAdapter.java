/*
 * ListView adapter that gives each row to a BaseHolder from getSpecialHolder and reuses the holder
 * stored in a recycled view's tag. An optional count limits how many items are shown. With a null
 * data list it reports one row and refreshes that holder with only the context.
 */
package medical.gzmedical.com.companyproject.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperBaseAdapter<T> extends BaseAdapter {

    public List<T> mDataSource = new ArrayList<T>();
    public Context mContext;
    public int count = 0;
    public AbsListView mListView;

    public SuperBaseAdapter(Context context, AbsListView listView, List<T> data) {

        mDataSource = data;
        mContext = context;
        mListView = listView;
    }

    public SuperBaseAdapter(Context context, AbsListView listView, List<T> data, int count) {

        mDataSource = data;
        mContext = context;
        mListView = listView;
        this.count = count;
    }

    @Override
    public int getCount() {
        // With count 5 and 8 items, getCount returns 5; with 3 items it returns 3; a count of 0 or
        // below means no limit. A null list gives a single row.
        if (mDataSource != null) {
            if (count > 0 && mDataSource.size() > count) {
                return count;
            }else {
                return mDataSource.size();
            }
        }
        return 1;
    }


    @Override
    public Object getItem(int position) {
        // With a null list the position itself is returned, matching the single row that getCount
        // reports.
        return mDataSource == null ? position : mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder<T> holder;
        if (convertView == null) {
            holder = getSpecialHolder();
        } else {
            // The tag holds the holder because BaseHolder's constructor tags its view with itself.
            holder = (BaseHolder<T>) convertView.getTag();
        }

        if (mDataSource != null)
            holder.setDataAndRefreshHolderView(mContext, mDataSource.get(position));
        else holder.setDataAndRefreshHolderView(mContext);

        // getAdapter returns null unless a subclass overrides it, so holders receive null as the
        // adapter by default.
        holder.operateItem(position, getAdapter(), mDataSource, mListView);

        return holder.mHolderView;
    }


    public abstract BaseHolder<T> getSpecialHolder();

    public BaseAdapter getAdapter() {
        return null;
    }

}
