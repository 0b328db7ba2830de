/*
 * Base RecyclerView adapter that wraps a data list with an optional header row and an optional
 * footer row, each turned on by a nonzero layout id. getItemCount, getItemViewType and
 * onBindViewHolder share one position scheme: the header sits at 0, the footer at the last
 * position, and data rows shift by one when a header exists. Subclasses draw every row in convert,
 * which receives null data plus a header or footer flag for those rows.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

public abstract class CommentAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;


    private final static int TYPE_NORMAL = 0;//普通View
    private final static int TYPE_FOOTER = 1;//尾部View
    private final static int TYPE_HEADER = 2;//头部View
    /**
     * Zero means the header or footer is absent; any nonzero value is used as its layout.
     */
    private int headerViewId = 0;
    private int footerViewId = 0;

    public CommentAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    /**
     * The id is set first, so the insert notice targets the last position counted with the footer
     * included.
     */
    public void setFooterView(int layoutResId) {
        this.footerViewId = layoutResId;
        notifyItemInserted(getItemCount() - 1);
    }

    public int getFooterViewId() {
        return footerViewId;
    }

    public void setHeaderView(int headerViewId) {
        this.headerViewId = headerViewId;
        notifyItemInserted(0);
    }

    public int getHeaderViewId() {
        return headerViewId;
    }


    /**
     * 定义recyclerview的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 用于声明OnItemClickListener变量
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 为Activity提供的公共方法
     * @param onItemClickListener
     */
    public void setOnItemClickLitener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 不用重新设置adapter，刷新数据
     *
     * @param datas
     */
    public void onRefreshDatas(List<T> datas) {
        // A null list is ignored. Otherwise the list is replaced and the whole adapter is
        // refreshed.
        if (datas == null)
            return;
        if (null == mDatas) {
            this.mDatas = datas;
            notifyDataSetChanged();
        } else {
            this.mDatas = datas;
            notifyDataSetChanged();
        }

    }

    /**
     * 自定义方法，将身体的创建和绑定抽取为抽象方法，
     * 因为解决不同控件的复杂多样性
     */
    public abstract void convert(ViewHolder holder, T t, int pos,boolean isFooter,boolean isHeader);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerViewId != 0 && viewType == TYPE_HEADER) {
            return ViewHolder.getHolder(mContext, parent, headerViewId);
        }
        if (footerViewId != 0 && viewType == TYPE_FOOTER) {
            return ViewHolder.getHolder(mContext, parent, footerViewId);
        }
        return ViewHolder.getHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The layout position is captured for the click callback, while the data lookup below uses
        // the position argument.
        final int pos = holder.getLayoutPosition();

        if (getItemViewType(pos) == TYPE_HEADER) {
            convert(holder, null, position, false, true);
        } else if (getItemViewType(pos) == TYPE_FOOTER) {
            convert(holder, null, position, true, false);
        } else {
            // With a header, position 1 is data index 0. With a header, a footer and 3 items, the
            // count is 5 and positions 1 to 3 map to indexes 0 to 2.
            if (getHeaderViewId() != 0)
                convert(holder, mDatas.get(position - 1), position, false, false);
            else
                convert(holder, mDatas.get(position), position, false, false);
        }

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first. So with a header, a footer and an empty list, position 0 is
        // the header and position 1 is the footer.
        if (footerViewId != 0 || headerViewId != 0) {
            if (headerViewId != 0 && position == 0) {
                return TYPE_HEADER;
            }
            //最后一个,应该加载Footer
            if (footerViewId != 0 && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // mDatas must be non-null. The count adds one for each extra row that is turned on.
        if (footerViewId != 0 && headerViewId != 0) {
            return mDatas.size() + 2;
        } else if (footerViewId != 0 && headerViewId == 0) {
            return mDatas.size() + 1;
        } else if (footerViewId == 0 && headerViewId != 0) {
            return mDatas.size() + 1;
        }

        return mDatas.size();
    }
}
