/*
 * Draws divider lines over a GridView's children after they are drawn, so the grid looks like a
 * bordered table. dispatchDraw takes the column count from the grid width and the first child's
 * width. It then gives each visible item a right line, a bottom line or both, depending on where
 * it sits. It also closes the empty cells of a partial last row with extra vertical lines. The
 * color comes from a resource by default, and setDividerColor replaces it and redraws.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import medical.gzmedical.com.companyproject.R;

/**
 * 有边框的网格
 */
public class MyGridView2 extends GridView {

    private int dividerColor;

    public MyGridView2(Context context) {
        this(context, null);
    }

    public MyGridView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGridView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default color is read only here, so later changes must go through setDividerColor.
        dividerColor = getContext().getResources().getColor(R.color.colorPrimaryDark);
    }

    /**
     * 设置分隔线颜色
     */
    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the lines end up on top of them.
        super.dispatchDraw(canvas);
        View view = getChildAt(0);
        // 没有子项或子项尚未布局时不绘制分隔线
        if (view == null || view.getWidth() == 0) {
            return;
        }
        // This assumes every item has the first item's width; for example, a 600 px grid with 200
        // px items gives 3 columns.
        int col = getWidth() / view.getWidth();
        int count = getChildCount();
        // A default stroke width of 0 makes each line a one-pixel hairline.
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(dividerColor);
        for (int i = 0; i < count; i++) {
            // 每个item的下方绘制底线
            View childView = getChildAt(i);
            // Items in the last column get only a bottom line; with 7 items in 3 columns these are
            // items 3 and 6, counting from 1.
            if ((i + 1) % col == 0) {
                canvas.drawLine(childView.getLeft(), childView.getBottom(),
                        childView.getRight(), childView.getBottom(), mPaint);
            } else if ((i + 1) > count - (count % col)) {
                // Items past the last full row, such as item 7 of 7 with 3 columns, get only a
                // right line. When the items fill every row, no item reaches this branch, so the
                // last row keeps its bottom lines.
                canvas.drawLine(childView.getRight(), childView.getTop(),
                        childView.getRight(), childView.getBottom(), mPaint);
            } else {
                canvas.drawLine(childView.getRight(), childView.getTop(),
                        childView.getRight(), childView.getBottom(), mPaint);
                canvas.drawLine(childView.getLeft(), childView.getBottom(),
                        childView.getRight(), childView.getBottom(), mPaint);
            }
        }

        // lastRowCount is the number of items in the partial last row. With 7 items and 3 columns it is 1,
        // so two lines are drawn, at offsets 0 and one item width from the last item's right edge.
        int lastRowCount = count % col;
        if (lastRowCount != 0) {
            for (int i = 0; i < col - lastRowCount; i++) {
                // 最后一行空位处补画竖线
                View childView = getChildAt(count - 1);
                canvas.drawLine(childView.getRight() + childView.getWidth() * i,
                        childView.getTop(), childView.getRight() + childView.getWidth() * i,
                        childView.getBottom(), mPaint);
            }
        }
    }
}
