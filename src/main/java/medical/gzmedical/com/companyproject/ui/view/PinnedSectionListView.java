/*
 * A ListView that draws a detached copy of the current section header over the top of the list.
 * The scroll listener installed in every constructor calls updatePinnedView on each scroll. That
 * method finds the header at or above the first visible row, builds its view through the adapter,
 * and sets mTranslateY from the next visible header. dispatchDraw paints that view after the rows,
 * and dispatchTouchEvent absorbs taps that land on it. A new adapter or a data change drops the
 * view, and the next scroll builds it again.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题吸顶的 ListView: adapter 实现 PinnedSectionListAdapter 指明哪些条目类型是标题,
 * 滚动时当前分组的标题固定在顶部, 下一个标题到达时把它顶上去
 */
public class PinnedSectionListView extends ListView {

    /**
     * Adapters that do not implement this interface get no pinned header, because isPinned always
     * returns false for them.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        /**
         * 该条目类型是否为需要吸顶的分组标题
         */
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The caller's listener. The internal one stays registered on the superclass and forwards
     * every callback here.
     */
    private OnScrollListener mDelegateOnScrollListener;
    /**
     * Not a child of the list: it is measured, laid out and drawn by hand, so it never receives
     * touch events itself.
     */
    private View mPinnedView;
    /**
     * -1 means no header is pinned.
     */
    private int mPinnedPosition = -1;
    /**
     * Zero or negative; it shifts the pinned header upward as the next header arrives.
     */
    private int mTranslateY;
    /**
     * 按下点落在吸顶标题上时, 点击由标题吞掉, 不传给被它盖住的条目; 拖动仍滚动列表
     */
    private boolean mTouchOnPinned;
    /**
     * A copy of the down event made with obtain, kept so it can be replayed once the touch turns
     * into a drag, and recycled afterwards.
     */
    private MotionEvent mTouchDown;

    private final OnScrollListener mOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mDelegateOnScrollListener != null) {
                mDelegateOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mDelegateOnScrollListener != null) {
                mDelegateOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            // The header is recomputed on every onScroll the list reports, after the caller's
            // listener has run.
            updatePinnedView(firstVisibleItem, visibleItemCount);
        }
    };

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Positions and contents may have changed, so the cached header is dropped. The next
            // onScroll rebuilds it.
            destroyPinnedView();
        }

        @Override
        public void onInvalidated() {
            destroyPinnedView();
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        // Calling super directly bypasses the override below, so the internal listener is
        // installed here. Later setOnScrollListener calls only replace the delegate.
        super.setOnScrollListener(mOnScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(mOnScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(mOnScrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mDelegateOnScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter old = getAdapter();
        if (old != null) {
            // The observer moves to the new adapter, so changes in an old adapter no longer clear
            // the header.
            old.unregisterDataSetObserver(mDataSetObserver);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        // A header built from the old adapter must not be drawn over the new data.
        destroyPinnedView();
        super.setAdapter(adapter);
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        if (!(adapter instanceof PinnedSectionListAdapter)) {
            return false;
        }
        // Pinning is decided per view type, so every row of a pinned type counts as a header.
        return ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private void destroyPinnedView() {
        mPinnedView = null;
        mPinnedPosition = -1;
        mTranslateY = 0;
        invalidate();
    }

    private void updatePinnedView(int firstVisibleItem, int visibleItemCount) {
        ListAdapter adapter = getAdapter();
        // With no adapter, no visible rows or a first row past the data, any pinned header is
        // cleared.
        if (adapter == null || visibleItemCount == 0 || firstVisibleItem >= adapter.getCount()) {
            if (mPinnedView != null) {
                destroyPinnedView();
            }
            return;
        }

        // 第一个可见条目所属的分组标题
        int sectionPosition = -1;
        // Walks back from the first visible row to the nearest header. Example: first visible row
        // 7 with headers at 0 and 5 gives section 5.
        for (int p = firstVisibleItem; p >= 0; p--) {
            if (isPinned(adapter, p)) {
                sectionPosition = p;
                break;
            }
        }
        if (sectionPosition < 0) {
            if (mPinnedView != null) {
                destroyPinnedView();
            }
            return;
        }
        // getView is called only when the section changes, and the same header view is reused
        // while scrolling inside one section.
        if (sectionPosition != mPinnedPosition || mPinnedView == null) {
            createPinnedView(adapter, sectionPosition);
        }

        // 下一个标题进入吸顶区域时把当前标题往上推
        mTranslateY = 0;
        // The height comes from the layout done in createPinnedView.
        int pinnedHeight = mPinnedView.getHeight();
        int last = Math.min(firstVisibleItem + visibleItemCount, adapter.getCount());
        // Only visible rows after the first are checked, and the search stops at the first header
        // found.
        for (int p = firstVisibleItem + 1; p < last; p++) {
            if (isPinned(adapter, p)) {
                // Child indexes count from the first visible row, so row p is child p -
                // firstVisibleItem.
                View next = getChildAt(p - firstVisibleItem);
                if (next != null) {
                    int top = next.getTop() - getPaddingTop();
                    // Example: with a 40px pinned header and the next header 25px below the top
                    // padding, mTranslateY is -15, so the pinned header's bottom meets the next
                    // header.
                    if (top < pinnedHeight) {
                        mTranslateY = top - pinnedHeight;
                    }
                }
                break;
            }
        }
        invalidate();
    }

    private void createPinnedView(ListAdapter adapter, int position) {
        // A null convertView makes the adapter build a fresh view, so no row shown in the list is
        // reused for the header.
        View view = adapter.getView(position, null, this);
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        if (lp == null) {
            lp = (LayoutParams) generateDefaultLayoutParams();
            view.setLayoutParams(lp);
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int heightSpec;
        // A fixed layout height is honored; otherwise the header takes its natural height.
        if (lp.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        // Laid out at the origin; dispatchDraw moves it into place with the canvas translation.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        mPinnedView = view;
        mPinnedPosition = position;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPinnedView != null) {
            int save = canvas.save();
            // Clipping to the padded area keeps a header pushed upward from drawing over the top
            // padding.
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            canvas.translate(getPaddingLeft(), getPaddingTop() + mTranslateY);
            mPinnedView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The hit test uses the header's current position, including the upward push.
            mTouchOnPinned = mPinnedView != null
                    && ev.getY() >= getPaddingTop() + mTranslateY
                    && ev.getY() < getPaddingTop() + mTranslateY + mPinnedView.getHeight();
            if (mTouchOnPinned) {
                mTouchDown = MotionEvent.obtain(ev);
                // Consuming the down event means the row hidden under the header is never pressed.
                return true;
            }
        }
        if (mTouchOnPinned) {
            if (action == MotionEvent.ACTION_MOVE
                    && Math.abs(ev.getY() - mTouchDown.getY()) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                // 在标题上拖动: 补发按下事件, 之后照常滚动列表
                mTouchOnPinned = false;
                super.dispatchTouchEvent(mTouchDown);
                mTouchDown.recycle();
                mTouchDown = null;
                return super.dispatchTouchEvent(ev);
            }
            // Up or cancel ends the touch with no click on anything, and the saved down event is
            // released.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouchOnPinned = false;
                mTouchDown.recycle();
                mTouchDown = null;
            }
            // Every event of a touch that began on the header is swallowed until it turns into a
            // drag or ends.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
