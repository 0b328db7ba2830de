// Stand-in for com.jcodecraeer.xrecyclerview.ArrowRefreshHeader (XRecyclerView library, not served):
// the pull-to-refresh header that XRecyclerView puts at position 0. Built in code, no resources.
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrowRefreshHeader extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private final LinearLayout mContainer;
    private final ProgressBar mProgressBar;
    private final TextView mStatusTextView;
    private final TextView mTimeTextView;
    /** Height of the header when it shows fully; pulling further than this arms the refresh. */
    private final int mMeasuredHeight;
    private int mState = STATE_NORMAL;
    private long mLastRefreshTime;
    private ValueAnimator mAnimator;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        float density = context.getResources().getDisplayMetrics().density;
        mMeasuredHeight = (int) (60 * density);

        mContainer = new LinearLayout(context);
        mContainer.setOrientation(HORIZONTAL);
        mContainer.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        int bar = (int) (24 * density);
        mProgressBar.setLayoutParams(new LayoutParams(bar, bar));
        mProgressBar.setVisibility(GONE);
        mContainer.addView(mProgressBar);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding((int) (8 * density), 0, 0, 0);
        mStatusTextView = new TextView(context);
        mStatusTextView.setText("下拉刷新");
        mTimeTextView = new TextView(context);
        mTimeTextView.setTextSize(12);
        mTimeTextView.setVisibility(GONE);
        texts.addView(mStatusTextView);
        texts.addView(mTimeTextView);
        mContainer.addView(texts);
        // The container starts at height 0: the header takes no room until it is pulled.
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Shows or hides the "last refreshed" line under the status text.
     */
    public void setRefreshTimeVisible(boolean show) {
        mTimeTextView.setVisibility(show ? VISIBLE : GONE);
    }

    int getState() {
        return mState;
    }

    void setState(int state) {
        if (state == mState) {
            return;
        }
        switch (state) {
            case STATE_REFRESHING:
                mProgressBar.setVisibility(VISIBLE);
                mStatusTextView.setText("正在刷新...");
                // refresh() starts a refresh without a pull: open the header so it shows.
                if (getVisibleHeight() < mMeasuredHeight) {
                    smoothScrollTo(mMeasuredHeight);
                }
                break;
            case STATE_DONE:
                mProgressBar.setVisibility(GONE);
                mStatusTextView.setText("刷新完成");
                break;
            case STATE_RELEASE_TO_REFRESH:
                mProgressBar.setVisibility(GONE);
                mStatusTextView.setText("释放立即刷新");
                break;
            default:
                mProgressBar.setVisibility(GONE);
                mStatusTextView.setText("下拉刷新");
                break;
        }
        updateTimeText();
        mState = state;
    }

    private void updateTimeText() {
        if (mLastRefreshTime == 0) {
            mTimeTextView.setText("上次更新时间：无");
        } else {
            mTimeTextView.setText("上次更新时间：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                    .format(new Date(mLastRefreshTime)));
        }
    }

    int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = Math.max(0, height);
        mContainer.setLayoutParams(lp);
    }

    /** Follows the finger while the list is pulled down at its top. */
    void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * Called when the finger lifts. Returns true when the pull went far enough to start a refresh.
     */
    boolean releaseAction() {
        boolean isOnRefresh = false;
        if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return isOnRefresh;
    }

    void refreshComplete() {
        mLastRefreshTime = System.currentTimeMillis();
        setState(STATE_DONE);
        // a main-thread handler, not the view's own queue: a header scrolled off screen (detached) would hold the
        // reset back until it is shown again, and keep XRecyclerView from loading more
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0);
                setState(STATE_NORMAL);
            }
        }, 200);
    }

    private void smoothScrollTo(int destHeight) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
