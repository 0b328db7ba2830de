// Stand-in for com.viewpagerindicator.CirclePageIndicator (ViewPagerIndicator, served only as an
// apklib for the old support ViewPager): one dot per page of an androidx ViewPager, the current
// page's dot filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final float mRadius;
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrentPage;
    private int mSnapPage;
    private float mPageOffset;
    private int mScrollState;
    private boolean mSnap;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * context.getResources().getDisplayMetrics().density;
        mPaintPage.setStyle(Paint.Style.FILL);
        mPaintPage.setColor(0xFFDDDDDD);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(0xFF888888);
    }

    /** Follows this pager; setting the same pager again only redraws (its adapter may be new). */
    public void setViewPager(ViewPager view) {
        // The library's indicator returns here without redrawing when given the same pager, while
        // this stub invalidates.
        if (mViewPager == view) {
            invalidate();
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        // This stub adds itself as one more listener, while the library's indicator takes the
        // pager's single page-change listener through setOnPageChangeListener.
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = view.getCurrentItem();
        mSnapPage = mCurrentPage;
        requestLayout();
        invalidate();
    }

    /** With snap on, the filled dot jumps when a page is selected instead of following the drag. */
    public void setSnap(boolean snap) {
        mSnap = snap;
        invalidate();
    }

    private int getCount() {
        return mViewPager != null && mViewPager.getAdapter() != null ? mViewPager.getAdapter().getCount() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Past the last page, the library's indicator calls setCurrentItem to move the pager back
        // and skips this draw, while this stub only clamps its own indexes and draws.
        if (mCurrentPage >= count) {
            mCurrentPage = count - 1;
            mSnapPage = mCurrentPage;
        }
        float spacing = mRadius * 3;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + (contentWidth - count * spacing) / 2f + mRadius;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, cy, mRadius, mPaintPage);
        }
        float filled = (mSnap ? mSnapPage : mCurrentPage) * spacing;
        if (!mSnap) {
            filled += mPageOffset * spacing;
        }
        canvas.drawCircle(left + filled, cy, mRadius, mPaintFill);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        int wantedWidth = (int) (getPaddingLeft() + getPaddingRight() + count * mRadius * 3 + 1);
        int wantedHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Without a drag (setCurrentItem from code) the scroll callbacks may not come: move now.
        if (mSnap || mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mSnapPage = position;
            invalidate();
        }
    }
}
