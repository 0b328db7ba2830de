/*
 * A ViewPager that, when its parent does not fix its height, measures each non-decor child
 * currently attached and sizes itself to the tallest one plus vertical padding.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度包裹内容的 ViewPager (可放在 wrap_content 或滚动布局中): 高度取已加载页面中最高的一页
 */
public class CustomerViewPager extends ViewPager {

    public CustomerViewPager(Context context) {
        super(context);
    }

    public CustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY height, such as a fixed dp value or a match_parent inside a fixed parent, is
        // passed through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Decor children, such as a tab strip added inside the pager, are skipped, so
                // their height does not count.
                if (((LayoutParams) child.getLayoutParams()).isDecor) {
                    continue;
                }
                // Each page gets an unbounded height, so its full content height is reported. Only
                // pages already attached are measured.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Example: pages 300 and 450 tall with 10px top and bottom padding give an exact
            // height of 470.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
