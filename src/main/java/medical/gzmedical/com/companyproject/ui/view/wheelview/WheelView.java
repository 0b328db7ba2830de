/*
 * Shows adapter-built rows through an off-screen LinearLayout that is measured, laid out and drawn
 * by hand, shifted so the current item's row sits in the middle band between two divider lines.
 * Touch moves feed doScroll, which adds to scrollingOffset and moves currentItem, with change
 * listeners told, each time the offset passes a whole row height. On release, a fast gesture
 * starts a Scroller fling, a tap above or below the centre scrolls to the tapped row, and anything
 * else calls justify. The Scroller animations are played back frame by frame by scrollRunnable
 * through doScroll. Unless a new touch stops it, a fling ends in justify, and justify or a
 * tap-scroll ends in finishScrolling, which clears the flags and fires the scroll-finished
 * listeners.
 */
package medical.gzmedical.com.companyproject.ui.view.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import medical.gzmedical.com.companyproject.ui.view.wheelview.adapter.WheelViewAdapter;

/**
 * 滚轮选择器: 竖直显示 visibleItems 项, 中间一项为当前项; 拖动或快速滑动后自动对齐到最近的一项
 */
public class WheelView extends View {

    /**
     * Used until setVisibleItems is called; it sets both the measured height and how many rows are
     * built.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Milliseconds given to Scroller.startScroll for the snap and tap animations.
     */
    private static final int JUSTIFY_DURATION = 300;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Height of the first built row, 0 until measureItems has run; read through getItemHeight,
     * which falls back to minItemHeight.
     */
    private int itemHeight = 0;
    /**
     * 36dp in pixels, set in the constructor; the lower bound for each row's height and for
     * itemHeight.
     */
    private final int minItemHeight;

    /**
     * 当前项相对居中位置的偏移 (向下为正), 对齐后为 0
     */
    private int scrollingOffset = 0;
    /**
     * True from startScrolling until finishScrolling, so the started and finished listeners fire
     * once per motion; on ACTION_UP it also tells a tap apart from the end of a drag.
     */
    private boolean isScrollingPerformed = false;
    /**
     * True while the Scroller runs a snap or tap animation; scrollRunnable then ends with
     * finishScrolling instead of justify and skips the edge stop.
     */
    private boolean isJustifying = false;

    /**
     * 绘制用的项容器 (不挂到界面上), 存放 [firstItem, firstItem + 子数) 范围的项
     */
    private final LinearLayout itemsLayout;
    /**
     * Index range of the rows now in itemsLayout; MIN_VALUE means nothing is built, so buildItems
     * cannot match it and rebuilds.
     */
    private int firstItem = Integer.MIN_VALUE;
    private int lastItem = Integer.MIN_VALUE;
    /**
     * Views taken out of itemsLayout, kept apart for real items and for blank rows, and handed
     * back to the adapter as convertView.
     */
    private final LinkedList<View> recycledItems = new LinkedList<View>();
    private final LinkedList<View> recycledEmptyItems = new LinkedList<View>();

    private final Scroller scroller;
    /**
     * Scroller Y at the previous frame; every animation starts from 0 with this reset to 0, so
     * each frame's delta is currY minus this.
     */
    private int lastScrollerY;
    private VelocityTracker velocityTracker;
    /**
     * Moved on by exactly the whole pixels applied, so the fraction of a pixel lost by the int
     * cast carries into the next move.
     */
    private float lastTouchY;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Paint linePaint = new Paint();

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    /**
     * Any change in the adapter drops the built rows and the offset, so the next measure and draw
     * rebuild them from the adapter.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    /**
     * One animation frame: applies the Scroller's movement since the last frame, then posts itself
     * again or, once the animation stops, hands over to justify (after a fling) or finishScrolling
     * (after a snap or tap-scroll).
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = currY - lastScrollerY;
            lastScrollerY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // 快速滑动到了首/尾项就停下
            if (!isJustifying && isAtEdge()) {
                scroller.forceFinished(true);
                running = false;
            }
            if (running && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (!isJustifying) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        minItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // Divider width is the screen density in pixels (about 1dp), but at least 1 pixel.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    /**
     * 可见项数 (建议为奇数)
     */
    public void setVisibleItems(int count) {
        // Only stores the count; the next measure uses it for the height and the next draw for the
        // row range.
        visibleItems = count;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Recycled views came from the old adapter, so none of them are handed to the new one.
        recycledItems.clear();
        recycledEmptyItems.clear();
        invalidateWheel();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 直接跳到第 index 项 (超出范围时取首/尾项)
     */
    public void setCurrentItem(int index) {
        // Nothing happens without items. Index is clamped: with 10 items, 12 becomes 9 and -3
        // becomes 0. No scroll listeners fire and a running animation is not stopped.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        index = Math.max(0, Math.min(count - 1, index));
        scrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Listeners get the old and new index; setting the same index again notifies no one.
     */
    private void changeCurrentItem(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * Drops every built row so buildItems rebuilds them. A current item past the end is pulled
     * back without notifying listeners: with 3 items, 5 becomes 2; with 0 items it becomes 0.
     */
    private void invalidateWheel() {
        firstItem = Integer.MIN_VALUE;
        lastItem = Integer.MIN_VALUE;
        itemsLayout.removeAllViews();
        if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
            currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    // ---------------- 项的生成 ----------------

    /**
     * 按当前项和偏移准备要画的项; 范围没变时不重建
     */
    private void buildItems(int width) {
        if (viewAdapter == null) {
            return;
        }
        // Builds two rows beyond the visible ones on each side so rows sliding in while offset are
        // already there; with 5 visible and current item 7 this is rows 3 to 11, nine in all.
        int half = visibleItems / 2 + 2;
        int first = currentItem - half;
        int last = currentItem + half;
        if (first == firstItem && last == lastItem && itemsLayout.getChildCount() > 0) {
            return;
        }
        // 回收旧项
        for (int i = itemsLayout.getChildCount() - 1; i >= 0; i--) {
            View child = itemsLayout.getChildAt(i);
            int index = firstItem + i;
            if (index >= 0 && index < viewAdapter.getItemsCount()) {
                recycledItems.add(child);
            } else {
                recycledEmptyItems.add(child);
            }
        }
        itemsLayout.removeAllViews();
        firstItem = first;
        lastItem = last;
        int count = viewAdapter.getItemsCount();
        for (int index = first; index <= last; index++) {
            View view;
            if (index >= 0 && index < count) {
                // poll gives null when the pool is empty, and the adapter then makes a new view.
                view = viewAdapter.getItem(index, recycledItems.poll(), itemsLayout);
            } else {
                view = viewAdapter.getEmptyItem(recycledEmptyItems.poll(), itemsLayout);
            }
            // A blank View stands in for a missing row so every later row keeps its place in the
            // layout.
            if (view == null) {
                view = new View(getContext());
            }
            view.setMinimumHeight(minItemHeight);
            itemsLayout.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        measureItems(width);
    }

    /**
     * Width is exact and height unspecified, so each row takes its natural height; the layout is
     * placed at 0,0 by hand because it has no parent. Only the first row sets itemHeight, and the
     * scroll and draw maths treat every row as that height.
     */
    private void measureItems(int width) {
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        if (itemsLayout.getChildCount() > 0) {
            itemHeight = Math.max(minItemHeight, itemsLayout.getChildAt(0).getMeasuredHeight());
        }
    }

    private int getItemHeight() {
        return itemHeight > 0 ? itemHeight : minItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Under an UNSPECIFIED width the wheel takes the full screen width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : widthSize;
        buildItems(width - getPaddingLeft() - getPaddingRight());
        // For example rows of 108 px, 5 visible and no padding ask for 540 px, which resolveSize
        // then fits to the parent's limits.
        int desiredHeight = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rows depend on the width, so a new width re-measures them; a new height changes nothing
        // here.
        if (w != oldw && itemsLayout.getChildCount() > 0) {
            measureItems(w - getPaddingLeft() - getPaddingRight());
        }
    }

    // ---------------- 绘制 ----------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Built again here because doScroll only invalidates, so currentItem may have moved since
        // the last measure.
        buildItems(contentWidth);
        if (itemsLayout.getWidth() != contentWidth) {
            measureItems(contentWidth);
        }
        int h = getItemHeight();
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        // 当前项的顶边对齐到中间一格的顶边
        int currentTopInLayout = (currentItem - firstItem) * h;
        // With h 100, a 500 px tall view without padding (centerY 250), currentItem 7 and
        // firstItem 3: currentTopInLayout is 400 and top is 250 - 50 - 400 = -200, so row 7 is
        // drawn from 200 to 300.
        int top = centerY - h / 2 - currentTopInLayout + scrollingOffset;

        // Clipped to the padded area, since the extra rows built beyond the visible ones reach
        // past the view's edges.
        int save = canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft(), top);
        itemsLayout.draw(canvas);
        canvas.restoreToCount(save);

        // 选中框的上下两条线
        float lineTop = centerY - h / 2f;
        float lineBottom = centerY + h / 2f;
        canvas.drawLine(getPaddingLeft(), lineTop, getWidth() - getPaddingRight(), lineTop, linePaint);
        canvas.drawLine(getPaddingLeft(), lineBottom, getWidth() - getPaddingRight(), lineBottom, linePaint);
    }

    // ---------------- 滚动 ----------------

    private boolean isAtEdge() {
        // Counted as an edge without an adapter so a running fling stops at once.
        if (viewAdapter == null) {
            return true;
        }
        int count = viewAdapter.getItemsCount();
        // At the edge when pulled down past the first item or up past the last one.
        return (currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0);
    }

    /**
     * 内容移动 delta 像素 (向下为正); 移满一格就换当前项
     */
    private void doScroll(int delta) {
        // Pulling down shows earlier items, so the current index goes down by one for each whole
        // row in the offset.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        int h = getItemHeight();
        scrollingOffset += delta;
        // With h 100, currentItem 5, offset 30 and delta 150: offset 180, shift 1, item 4, offset
        // 80. Division truncates toward zero, so negative offsets work the same way upward.
        int itemsShift = scrollingOffset / h;
        int pos = currentItem - itemsShift;
        if (pos < 0) {
            // Past the first item the shift is cut to reach item 0 and the rest stays as
            // overscroll: at item 1 with offset 350 that leaves item 0 and offset 250.
            itemsShift = currentItem;
            pos = 0;
        } else if (pos >= count) {
            itemsShift = currentItem - count + 1;
            pos = count - 1;
        }
        int offset = scrollingOffset - itemsShift * h;
        // 首尾之外最多拉出半屏
        int maxOverScroll = Math.max(h, getHeight() / 2);
        offset = Math.max(-maxOverScroll, Math.min(maxOverScroll, offset));
        scrollingOffset = offset;
        changeCurrentItem(pos);
        invalidate();
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * 滚到最近的一项上
     */
    private void justify() {
        removeCallbacks(scrollRunnable);
        int h = getItemHeight();
        int offset = scrollingOffset;
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        int distance;
        if (offset > h / 2 && currentItem > 0) {
            distance = h - offset;
        } else if (offset < -h / 2 && currentItem < count - 1) {
            distance = -h - offset;
        } else {
            distance = -offset;
        }
        // Already aligned: nothing to animate.
        if (distance == 0) {
            finishScrolling();
            return;
        }
        isJustifying = true;
        lastScrollerY = 0;
        // Stops a fling still in progress so this animation starts from Y 0 like lastScrollerY.
        scroller.forceFinished(true);
        scroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
        postOnAnimation(scrollRunnable);
    }

    /**
     * Scroll listeners hear only of motions startScrolling announced, so setCurrentItem and an
     * already aligned justify fire nothing.
     */
    private void finishScrolling() {
        isJustifying = false;
        removeCallbacks(scrollRunnable);
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are still consumed when the wheel cannot scroll.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return true;
        }
        // One tracker per gesture, released on ACTION_UP or ACTION_CANCEL.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking the gesture away.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch stops any fling or snap where it is; the wheel stays between rows until
                // release.
                removeCallbacks(scrollRunnable);
                scroller.forceFinished(true);
                isJustifying = false;
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    startScrolling();
                    doScroll(delta);
                    lastTouchY += delta;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second, capped at the system's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocityY) > minFlingVelocity) {
                    startScrolling();
                    isJustifying = false;
                    lastScrollerY = 0;
                    // The fling range is unbounded; the first and last items are enforced by the
                    // edge check in scrollRunnable.
                    scroller.fling(0, 0, 0, velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                    postOnAnimation(scrollRunnable);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !isScrollingPerformed) {
                    // 点击上/下方的项: 滚到那一项
                    int h = getItemHeight();
                    int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
                    // With h 100 and centerY 250, a tap at y 430 gives 1.8, rounded to 2: two
                    // items further down. Taps in the middle row round to 0 and do nothing.
                    int items = Math.round((event.getY() - centerY) / (float) h);
                    if (items != 0) {
                        startScrolling();
                        isJustifying = true;
                        lastScrollerY = 0;
                        int target = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, currentItem + items));
                        // Subtracting the current offset makes the animation end exactly aligned
                        // on the target; isJustifying is set so it ends in finishScrolling without
                        // another snap.
                        scroller.startScroll(0, 0, 0, (currentItem - target) * h - scrollingOffset, JUSTIFY_DURATION);
                        postOnAnimation(scrollRunnable);
                    }
                } else {
                    // Reached on cancel, or on a slow release after a drag.
                    justify();
                }
                break;
        }
        return true;
    }
}
