/*
 * Lays out children in rows from left to right and starts a new row when the next child, margins
 * included, would pass the width inside the padding. onMeasure and onLayout apply the same
 * row-breaking rule to the same non-GONE children in the same order. Every child needs
 * MarginLayoutParams for the casts in both passes, and the generateLayoutParams overrides together
 * with checkLayoutParams provide them.
 */
package medical.gzmedical.com.companyproject.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: 子 View 从左到右排列, 一行放不下就换行 (支持子 View 的 margin)
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // 未限定宽度时不换行
        int maxLineWidth = modeWidth == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : sizeWidth - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against this view's own specs with no space marked as used,
            // so any one child may take the full width; row breaks are decided afterwards.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A break happens only when the row already holds something, so a child wider than the
            // limit sits alone on its own row. Example: limit 300, row at 200, child of 120 gives
            // 320 > 300, so the row closes at width 200 and the child opens the next row.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row never reaches the break branch, so it is added here; with no visible
        // children, width and height stay 0 and only the padding is left.
        width = Math.max(width, lineWidth);
        height += lineHeight;

        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // EXACTLY uses the given size, AT_MOST caps the content size (content 500 under AT_MOST
        // 400 gives 400), and UNSPECIFIED uses the content size as it is.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : (modeWidth == MeasureSpec.AT_MOST ? Math.min(width, sizeWidth) : width),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : (modeHeight == MeasureSpec.AT_MOST ? Math.min(height, sizeHeight) : height));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Row breaks here use the final width inside the padding; left stays fixed and lineWidth
        // carries the offset within the row.
        int maxLineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same break test as onMeasure; top moves down by the tallest child of the
            // finished row, margins included.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                top += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            // A child's left edge is the row start, plus the full widths (with margins) of the
            // earlier children in the row, plus its own left margin. Example: left padding 10,
            // earlier children 80 wide, leftMargin 5 gives cl = 95.
            int cl = left + lineWidth + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // This is what lets layout_margin attributes on children declared in XML be read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap_content and zero margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Margins are copied when present; other params keep only width and height and get zero
        // margins.
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams) when a child is added, so the MarginLayoutParams
        // casts in the two passes hold.
        return p instanceof MarginLayoutParams;
    }
}
