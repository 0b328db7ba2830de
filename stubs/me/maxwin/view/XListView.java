// Stand-in for me.maxwin.view.XListView (Maxwin-z's XListView, never published as a package): a
// ListView with a pull-down refresh header and a load-more footer, header and footer built in code.
package me.maxwin.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener {
    /** The header moves at this fraction of the finger's way. */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;
    private final LinearLayout mHeaderContent;
    private final TextView mHeaderText;
    private final ProgressBar mHeaderProgress;
    private final LinearLayout mFooterContent;
    private final TextView mFooterText;
    private final ProgressBar mFooterProgress;
    private final LinearLayout mFooterView;
    private final int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = true;
    private boolean mPullLoading = false;
    private boolean mNoMoreData = false;
    private boolean mIsFooterReady = false;
    private float mLastY = -1;
    private ValueAnimator mHeaderAnimator;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderViewHeight = (int) (60 * density);
        super.setOnScrollListener(this);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context);
        int bar = (int) (24 * density);
        mHeaderProgress.setLayoutParams(new LinearLayout.LayoutParams(bar, bar));
        mHeaderProgress.setVisibility(GONE);
        mHeaderText = new TextView(context);
        mHeaderText.setPadding((int) (8 * density), 0, 0, 0);
        mHeaderText.setText("下拉刷新");
        mHeaderContent.addView(mHeaderProgress);
        mHeaderContent.addView(mHeaderText);
        // The header content starts 0 high: it only opens while pulled or refreshing.
        header.addView(mHeaderContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        mFooterView = new LinearLayout(context);
        mFooterContent = new LinearLayout(context);
        mFooterContent.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        mFooterContent.setPadding(0, pad, 0, pad);
        mFooterProgress = new ProgressBar(context);
        mFooterProgress.setLayoutParams(new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density)));
        mFooterText = new TextView(context);
        mFooterText.setPadding((int) (8 * density), 0, 0, 0);
        mFooterContent.addView(mFooterProgress);
        mFooterContent.addView(mFooterText);
        mFooterView.addView(mFooterContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        updateFooter();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes last, after any footer the caller added, and only once.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            mPullLoading = false;
        }
        updateFooter();
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderProgress.setVisibility(GONE);
            mHeaderText.setText("下拉刷新");
            animateHeaderTo(0);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
        }
        updateFooter();
    }

    /**
     * The footer says there is no more data and scrolling to the end no longer loads, until the
     * next pull-down refresh.
     */
    public void setNoMoreData() {
        mNoMoreData = true;
        mPullLoading = false;
        updateFooter();
    }

    private void updateFooter() {
        if (!mEnablePullLoad) {
            mFooterContent.setVisibility(GONE);
            return;
        }
        mFooterContent.setVisibility(VISIBLE);
        if (mNoMoreData) {
            mFooterProgress.setVisibility(GONE);
            mFooterText.setText("没有更多数据了");
        } else if (mPullLoading) {
            mFooterProgress.setVisibility(VISIBLE);
            mFooterText.setText("正在加载...");
        } else {
            mFooterProgress.setVisibility(GONE);
            mFooterText.setText("查看更多");
        }
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || mPullLoading || mNoMoreData || mPullRefreshing || mListViewListener == null) {
            return;
        }
        mPullLoading = true;
        updateFooter();
        mListViewListener.onLoadMore();
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderContent.setLayoutParams(lp);
    }

    private void animateHeaderTo(int height) {
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
        }
        mHeaderAnimator = ValueAnimator.ofInt(getHeaderVisibleHeight(), height);
        mHeaderAnimator.setDuration(300);
        mHeaderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        mHeaderAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    setHeaderVisibleHeight(getHeaderVisibleHeight() + (int) (deltaY / OFFSET_RADIO));
                    mHeaderText.setText(getHeaderVisibleHeight() > mHeaderViewHeight ? "松开刷新数据" : "下拉刷新");
                    setSelection(0);
                    return true;
                }
                break;
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && getHeaderVisibleHeight() > 0 && !mPullRefreshing) {
                    if (mEnablePullRefresh && getHeaderVisibleHeight() > mHeaderViewHeight) {
                        // A pull past the header's height starts a refresh; a refresh may bring
                        // more pages again.
                        mPullRefreshing = true;
                        mNoMoreData = false;
                        updateFooter();
                        mHeaderProgress.setVisibility(VISIBLE);
                        mHeaderText.setText("正在加载...");
                        animateHeaderTo(mHeaderViewHeight);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        animateHeaderTo(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Coming to rest with the footer on screen loads the next page.
        if (scrollState == SCROLL_STATE_IDLE && getAdapter() != null
                && getLastVisiblePosition() >= getAdapter().getCount() - 1) {
            startLoadMore();
        }
    }

    /**
     * This stub's body is empty, and it does not override setOnScrollListener. The library's
     * XListView overrides it to keep the caller's listener and passes scroll calls on to that
     * listener. Here, a caller's setOnScrollListener replaces this view as the listener, so coming
     * to rest at the end of the list no longer loads the next page.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
