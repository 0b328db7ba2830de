/*
 * XRecyclerView that trades places with an optional empty view. Whenever the adapter or the empty
 * view is set, or the adapter reports a change, insertion or removal, it shows the empty view and
 * hides itself if the adapter has zero items, and does the reverse otherwise.
 */
package medical.gzmedical.com.companyproject.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EmptyXRecyclerView extends XRecyclerView {
    private static final String TAG = "LosingCarryJie";
    private View emptyView;
    public EmptyXRecyclerView(Context context) {
        super(context);
    }
    public EmptyXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public EmptyXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    private void checkIfEmpty() {
        // Does nothing until both an empty view and an adapter are present, so setEmptyView and
        // setAdapter can be called in either order.
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount()==0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }
    /**
     * Item-changed and moved events are not observed, since they leave the item count unchanged.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };
    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        // The observer moves from the old adapter to the new one, so a replaced adapter no longer
        // toggles visibility.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        checkIfEmpty();
    }

    @Override
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }
}
