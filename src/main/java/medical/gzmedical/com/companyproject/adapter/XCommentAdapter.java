/*
 * Generic RecyclerView base adapter that inflates one layout, mLayoutId, for every row and leaves
 * filling it to subclasses through convert. onBindViewHolder calls convert first, and then, if an
 * item click listener is set, installs it on the row, replacing any row click that convert set.
 * The data list is the object passed to the constructor, held by reference.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

public abstract class XCommentAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    private int visiblyCount = -1;
    private boolean isShrink = false;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 0;
    private int headerViewId = 0;
    protected int mLayoutId;

    View headerView;

    public XCommentAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.onItemClickListener = mOnItemClickLitener;
    }

    //追加数据并刷新
    public void refreshDatas(List<T> datas) {
        // Adds to the same list object the caller passed to the constructor, so the caller's list
        // grows too.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 数据多于count条时记录可见数目并刷新
     */
    public void setVisiblyCount(int count) {
        // When the list has count items or fewer, the call does nothing, so getVisiblyCount keeps
        // -1 or its previous value.
        if (mDatas.size() > count) {
            this.visiblyCount = count;
            notifyDataSetChanged();
        }
    }

    public int getVisiblyCount() {
        return this.visiblyCount;
    }

    //得到数据集合
    public List<T> getDataList() {
        return mDatas;
    }

    //得到指定对象
    public T getItemObject(int position) {
        // Returns null for a null or empty list and for any position at or past the end.
        if (mDatas != null && mDatas.size() > 0 && position < mDatas.size()) {
            return mDatas.get(position);
        } else {
            return null;
        }
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T info);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.getHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        convert(holder, mDatas.get(position), position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the value captured at bind time, but the item is fetched from
                    // mDatas again on click, so it reflects the list contents at that moment.
                    onItemClickListener.onItemClick(holder.itemView, position, mDatas.get(position));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
       return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }
}
