/*
 * Extends ListView with a pull-down refresh header and a pull-up load-more footer, both driven by
 * its own touch handling. onTouchEvent turns finger movement, damped by OFFSET_RADIO, into header
 * height at the top or footer bottom margin at the last row. On release it starts a refresh or a
 * load when the pull passed its threshold, then animates back through a single Scroller that
 * computeScroll applies to the part mScrollBack names. The mRefreshing, mLoadingMore and
 * mNoMoreData flags gate each gesture, and the owner clears them through the stop and no-more
 * calls. The list hears its own scroll events, which track the item count, and forwards them to
 * the listener set through setOnScrollListener.
 */
package medical.gzmedical.com.companyproject.ui.view.smoothListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的 ListView.
 * 刷新头是列表的第一个 header (getHeaderViewsCount 含它), 加载更多的 footer 在 setAdapter 时加上.
 * 下拉超过刷新头高度松手回调 onRefresh, 上拉超过一定距离松手或点击 footer 回调 onLoadMore;
 * 数据取回后调用 stopRefresh / stopLoadMore, 没有更多数据时调用 setNoMoreData
 */
public class SmoothListView extends ListView implements AbsListView.OnScrollListener {

    public interface ISmoothListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 除普通滚动回调外, 刷新头/footer 回弹时回调 onSmoothScrolling
     */
    public interface OnSmoothScrollListener extends OnScrollListener {
        void onSmoothScrolling(View view);
    }

    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    /**
     * 手指移动距离与刷新头/footer 拉伸距离之比, 拉起来有阻尼感
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * Raw screen Y of the previous touch event; -1 means no gesture is in progress.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    /**
     * Header and footer share one Scroller, and this says which of them the running animation
     * drives.
     */
    private int mScrollBack;
    private OnScrollListener mScrollListener;
    private ISmoothListViewListener mListener;

    private HeaderView mHeaderView;
    private FooterView mFooterView;
    /**
     * Pixel height of the header content; a pull past it arms a refresh, and during a refresh the
     * header rests at this height.
     */
    private int mHeaderContentHeight;
    /**
     * Footer bottom margin in pixels beyond which a release starts loading more.
     */
    private int mPullLoadDelta;

    private boolean mEnableRefresh = true;
    private boolean mRefreshing = false;
    private boolean mEnableLoadMore = false;
    private boolean mLoadingMore = false;
    private boolean mNoMoreData = false;
    private boolean mFooterAdded = false;
    /**
     * Item count from the last onScroll, with headers and footers included; it is compared with
     * the last visible position to detect the end of the list.
     */
    private int mTotalItemCount;

    public SmoothListView(Context context) {
        super(context);
        init(context);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmoothListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // Registered through super because the override below only stores the outside listener,
        // and this class's onScroll must run to keep mTotalItemCount current.
        super.setOnScrollListener(this);

        mHeaderContentHeight = dp(60);
        mPullLoadDelta = dp(50);
        mHeaderView = new HeaderView(context);
        // Added in the constructor, before any header added from outside, so position 0 is the
        // refresh header; isSelectable false keeps it from acting as a list item.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new FooterView(context);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Only the footer's content is hidden until setLoadMoreEnable(true); the footer row itself
        // still exists once added.
        mFooterView.hide();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // footer 只加一次, 且在最后
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView, null, false);
        }
        // The footer is added before the adapter is handed to ListView, so it is already part of
        // the list when the adapter is set.
        super.setAdapter(adapter);
    }

    public void setRefreshEnable(boolean enable) {
        mEnableRefresh = enable;
        // With refresh off, the move branch no longer opens the header and release never starts a
        // refresh; hiding the content covers a header that is already open.
        mHeaderView.setContentVisible(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        mEnableLoadMore = enable;
        if (enable) {
            mFooterView.show();
            // Turning paging back on keeps the no-more text if setNoMoreData was called earlier.
            mFooterView.setState(mNoMoreData ? FooterView.STATE_NO_MORE : FooterView.STATE_NORMAL);
        } else {
            mFooterView.hide();
        }
    }

    public void setSmoothListViewListener(ISmoothListViewListener listener) {
        mListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    /**
     * 刷新结束: 刷新头收回; 重新加载了第一页, 恢复“加载更多”
     */
    public void stopRefresh() {
        // The footer text resets only when no load is running, so a load in progress keeps its
        // spinner.
        mNoMoreData = false;
        if (mEnableLoadMore && !mLoadingMore) {
            mFooterView.setState(FooterView.STATE_NORMAL);
        }
        // Without a refresh in progress, the header is left alone.
        if (mRefreshing) {
            mRefreshing = false;
            mHeaderView.setState(HeaderView.STATE_NORMAL);
            // mRefreshing is false by now, so resetHeaderHeight animates the header down to 0.
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (mLoadingMore) {
            mLoadingMore = false;
        }
        // The text is reset even when no load was running, which also clears a leftover ready
        // hint.
        mFooterView.setState(mNoMoreData ? FooterView.STATE_NO_MORE : FooterView.STATE_NORMAL);
    }

    /**
     * 已经没有更多数据: footer 显示“没有更多了”, 不再触发加载
     */
    public void setNoMoreData() {
        mNoMoreData = true;
        // This also ends any running load, so a later stopLoadMore keeps the no-more text.
        mLoadingMore = false;
        mFooterView.setState(FooterView.STATE_NO_MORE);
    }

    public void setRefreshTime(String time) {
        mHeaderView.setTime(time);
    }

    private void invokeOnScrolling() {
        if (mScrollListener instanceof OnSmoothScrollListener) {
            ((OnSmoothScrollListener) mScrollListener).onSmoothScrolling(this);
        }
    }

    private void updateHeaderHeight(float delta) {
        // Delta may be negative to shrink the header, and setVisibleHeight clamps at 0. The state
        // changes only while a refresh could start; at density 2 the threshold is 120px, so 121px
        // shows the ready text.
        mHeaderView.setVisibleHeight((int) delta + mHeaderView.getVisibleHeight());
        if (mEnableRefresh && !mRefreshing) {
            mHeaderView.setState(mHeaderView.getVisibleHeight() > mHeaderContentHeight
                    ? HeaderView.STATE_READY : HeaderView.STATE_NORMAL);
        }
        // Keeps the list pinned at the top, so the growing header pushes rows down instead of
        // scrolling them.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = mHeaderView.getVisibleHeight();
        if (height == 0) {
            return;
        }
        // 正在刷新且刷新头没有完全露出时保持不动
        if (mRefreshing && height <= mHeaderContentHeight) {
            return;
        }
        // During a refresh the header settles at full content height, otherwise it closes.
        // Example: released at 200px while refreshing with a 120px content height, it animates
        // from 200 down by 80.
        int finalHeight = mRefreshing ? mHeaderContentHeight : 0;
        mScrollBack = SCROLL_BACK_HEADER;
        // startScroll only sets up the animation; invalidate leads to computeScroll, which applies
        // each step.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // The ready text shows only when a load could start and the margin passes mPullLoadDelta;
        // negative margins clamp to 0 when set.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnableLoadMore && !mLoadingMore && !mNoMoreData) {
            mFooterView.setState(height > mPullLoadDelta ? FooterView.STATE_READY : FooterView.STATE_NORMAL);
        }
        mFooterView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            // If the header is still animating, the shared Scroller stays with it and the footer
            // snaps back at once.
            if (!mScroller.isFinished() && mScrollBack == SCROLL_BACK_HEADER) {
                mFooterView.setBottomMargin(0);
                return;
            }
            mScrollBack = SCROLL_BACK_FOOTER;
            // Animates the margin from its current value down to 0.
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startRefresh() {
        // The flag is set before the owner is called, which blocks further pulls until stopRefresh
        // clears it.
        mRefreshing = true;
        mHeaderView.setState(HeaderView.STATE_REFRESHING);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Loading is refused while paging is off, a load is running, no data is left, or a refresh
        // is in progress; both the footer click and a release go through this check.
        if (!mEnableLoadMore || mLoadingMore || mNoMoreData || mRefreshing) {
            return;
        }
        mLoadingMore = true;
        mFooterView.setState(FooterView.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no earlier event was recorded, the first one seen becomes the reference, so its delta
        // is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta since the previous event in screen pixels; a positive value means the
                // finger moved down.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // While the header is partly open, upward moves also take this branch, so pushing
                // back up shrinks it. A 90px move becomes 50px of change, both for the header here
                // and for the footer margin in the branch below.
                if (mEnableRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    // 在顶部下拉: 拉出刷新头
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    invokeOnScrolling();
                } else if (mEnableLoadMore && !mLoadingMore && !mNoMoreData
                        && getLastVisiblePosition() == mTotalItemCount - 1
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // 在底部上拉: 拉高 footer
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the reference so the next gesture starts fresh.
                mLastY = -1;
                // On release at the top, a refresh starts only if the header was pulled past its
                // content height; then the header either settles at that height or closes.
                if (getFirstVisiblePosition() == 0) {
                    if (mEnableRefresh && !mRefreshing && mHeaderView.getVisibleHeight() > mHeaderContentHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                // On release at the last row, a load starts only past mPullLoadDelta, and the
                // footer margin then animates back to 0.
                if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    if (mFooterView.getBottomMargin() > mPullLoadDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The list's own scrolling and item clicks still receive every event, including the pull
        // moves.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's current value to the header height or the footer
        // margin and asks for another frame until the animation ends.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLL_BACK_HEADER) {
                mHeaderView.setVisibleHeight(mScroller.getCurrY());
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
            invokeOnScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored before forwarding so that touch handling sees the latest count.
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 刷新头: 外层高度 (可见高度) 随下拉变化, 内容贴底
     */
    private class HeaderView extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_READY = 1;
        static final int STATE_REFRESHING = 2;

        private final LinearLayout mContainer;
        private final LinearLayout mContent;
        private final ProgressBar mProgressBar;
        private final TextView mHint;
        private final TextView mTime;
        private int mState = STATE_NORMAL;

        HeaderView(Context context) {
            super(context);
            setOrientation(VERTICAL);

            mContainer = new LinearLayout(context);
            mContainer.setGravity(Gravity.BOTTOM);
            // The container starts at height 0, so the header takes no space until pulled; its
            // height is what getVisibleHeight reports.
            addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

            mContent = new LinearLayout(context);
            mContent.setOrientation(HORIZONTAL);
            mContent.setGravity(Gravity.CENTER);
            // The content has a fixed height and sits at the bottom of the container, so it slides
            // into view from above as the container grows.
            mContainer.addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderContentHeight));

            mProgressBar = new ProgressBar(context);
            mProgressBar.setVisibility(GONE);
            mContent.addView(mProgressBar, new LayoutParams(dp(24), dp(24)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutParams textsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textsLp.leftMargin = dp(10);
            mContent.addView(texts, textsLp);

            mHint = new TextView(context);
            mHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mHint.setTextColor(Color.parseColor("#666666"));
            mHint.setText("下拉刷新");
            texts.addView(mHint);

            mTime = new TextView(context);
            mTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mTime.setTextColor(Color.parseColor("#999999"));
            mTime.setVisibility(GONE);
            texts.addView(mTime);
        }

        void setContentVisible(boolean visible) {
            // INVISIBLE rather than GONE keeps the content's size inside the container.
            mContent.setVisibility(visible ? VISIBLE : INVISIBLE);
        }

        void setTime(String time) {
            mTime.setText("上次更新: " + time);
            mTime.setVisibility(VISIBLE);
        }

        void setState(int state) {
            // Repeated states are ignored, so the calls made on every move event do not reset the
            // views each time.
            if (state == mState) {
                return;
            }
            mState = state;
            // The spinner shows only while refreshing, and every other state hides it.
            mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
            switch (state) {
                case STATE_READY:
                    mHint.setText("松开刷新数据");
                    break;
                case STATE_REFRESHING:
                    mHint.setText("正在刷新...");
                    break;
                default:
                    mHint.setText("下拉刷新");
                    break;
            }
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
            // Negative heights clamp to 0, so a header pushed past closed stays closed.
            lp.height = Math.max(0, height);
            mContainer.setLayoutParams(lp);
        }

        int getVisibleHeight() {
            // Reads the height last set in the layout params rather than the measured height, so
            // it reflects setVisibleHeight at once.
            return mContainer.getLayoutParams().height;
        }
    }

    /**
     * 加载更多的 footer: 上拉时用底边距拉高
     */
    private class FooterView extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_READY = 1;
        static final int STATE_LOADING = 2;
        static final int STATE_NO_MORE = 3;

        private final LinearLayout mContent;
        private final ProgressBar mProgressBar;
        private final TextView mHint;

        FooterView(Context context) {
            super(context);
            setOrientation(VERTICAL);

            mContent = new LinearLayout(context);
            mContent.setOrientation(HORIZONTAL);
            mContent.setGravity(Gravity.CENTER);
            int pad = dp(12);
            mContent.setPadding(0, pad, 0, pad);
            addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            mProgressBar = new ProgressBar(context);
            mProgressBar.setVisibility(GONE);
            LayoutParams pbLp = new LayoutParams(dp(20), dp(20));
            pbLp.rightMargin = dp(8);
            mContent.addView(mProgressBar, pbLp);

            mHint = new TextView(context);
            mHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mHint.setTextColor(Color.parseColor("#666666"));
            mHint.setText("查看更多");
            mContent.addView(mHint);
        }

        /**
         * Unlike the header, every call here applies the text and spinner again, even when the
         * state is unchanged.
         */
        void setState(int state) {
            mProgressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
            switch (state) {
                case STATE_READY:
                    mHint.setText("松开载入更多");
                    break;
                case STATE_LOADING:
                    mHint.setText("正在加载...");
                    break;
                case STATE_NO_MORE:
                    mHint.setText("没有更多了");
                    break;
                default:
                    mHint.setText("查看更多");
                    break;
            }
        }

        void setBottomMargin(int height) {
            LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
            // The margin below the content is what stretches the footer on pull-up; negative
            // values clamp to 0.
            lp.bottomMargin = Math.max(0, height);
            mContent.setLayoutParams(lp);
        }

        int getBottomMargin() {
            return ((LayoutParams) mContent.getLayoutParams()).bottomMargin;
        }

        void hide() {
            // Only the content is hidden; the bottom margin it carries stays as it was.
            mContent.setVisibility(GONE);
        }

        void show() {
            mContent.setVisibility(VISIBLE);
        }
    }
}
