/*
 * Wraps another RecyclerView adapter and puts a list of fixed header views before its rows, so
 * wrapper position p maps to inner position p minus the header count. View types decide which side
 * handles a row: headers get keys from 100000 upward and the wrapper serves them itself, while
 * every other type goes to the inner adapter for creation and binding. A data observer registered
 * in the constructor turns the inner adapter's change events into events on the wrapper, shifted
 * by the header count.
 */
package medical.gzmedical.com.companyproject.adapter.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 给任意 RecyclerView.Adapter 加头部的包装: 头部在前, 后面是原 adapter 的条目.
 * 原 adapter 的数据刷新会转发到包装上 (位置加上头部数)
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the first header view type, and each added header takes the next integer. The inner
     * adapter's own view types must stay below this range, or onCreateViewHolder would return a
     * header for them.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    /**
     * Maps each header view type to its view. Keys only grow, so a key's sorted index equals that
     * header's position.
     */
    private final SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<View>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With two headers, an inner change at position 0 becomes a wrapper change at
                // position 2.
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full refresh rather than as a move shifted by the header
                // count.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        // With two headers already added, the next one gets key 100002.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    private int getHeadersCount() {
        return mHeaderViews.size();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // keyAt takes a sorted index, which matches the header position here. For example,
            // position 1 with two headers gives 100001.
            return mHeaderViews.keyAt(position);
        }
        // With two headers, wrapper position 2 asks the inner adapter for its item 0.
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = mHeaderViews.get(viewType);
        if (header != null) {
            // 用 View.inflate(.., null) 得到的头部没有 LayoutParams, 默认占满一行
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The holder wraps the stored header view itself, not a newly inflated copy.
            return new HeaderViewHolder(header);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            // A header's content is set before it is added, so there is nothing to bind here.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        // An empty inner adapter still shows all headers, since the count is headers plus inner
        // items.
        return getHeadersCount() + mInnerAdapter.getItemCount();
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
