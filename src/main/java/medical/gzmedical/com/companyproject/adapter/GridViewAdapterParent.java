/*
 * Inflates one layout per row of a grid or list and hands each row's item to the subclass's
 * convert. On the first inflate it creates a MyViewHolders and keeps it in the row view's tag, and
 * recycled rows take it back from there. getCount and getItem read the list given to the
 * constructor, treating null or empty as no rows.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GridViewAdapterParent<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;
    protected int mLayoutId;

    public GridViewAdapterParent(Context context, int layoutId, List<T> datas){
        mContext=context;
        mInflater=LayoutInflater.from(context);
        mLayoutId=layoutId;
        mDatas=datas;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the view asks for no rows and getView
        // never reads a null list.
        if (mDatas!=null&&mDatas.size()>0){
            return mDatas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (mDatas!=null&&mDatas.size()>0){
            // An index at or past the end gives null instead of throwing.
            if (i<mDatas.size()){
                return mDatas.get(i);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }




    public void setOnItemClickLitener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener<T>
    {
        void onItemClick(int position, T t);

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyViewHolders holder = null;
        // A null view means there is no recycled row to reuse, so a new one is inflated and its
        // holder is built once and stored in the tag.
        if (view == null) {
            view = mInflater.inflate(mLayoutId, viewGroup, false);
            holder = MyViewHolders.getHolder( mContext,view, mLayoutId);
            view.setTag(holder);
        } else {
            holder = (MyViewHolders) view.getTag();
        }
        Log.e("on GridViewAdapter", "getView()........." + holder.hashCode());
        // Reads the list directly and relies on the view asking only for positions below getCount.
        T item = mDatas.get(position);
        convert(holder,item,position);
        return view;}

        /**
         * Runs on every getView call, for new rows and recycled rows alike, so it must set every
         * field it shows.
         */
        public abstract void convert(MyViewHolders holder,T item,int pos);
    }
