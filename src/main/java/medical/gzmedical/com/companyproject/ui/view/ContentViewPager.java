/*
 * Sizes a ViewPager to the height of the page it currently shows: onMeasure measures the current
 * item's fragment view with an unspecified height, then measures the pager with exactly that
 * height.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class ContentViewPager extends ViewPager {

    public ContentViewPager(Context context) {
        super(context);
    }

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = null;
        int measureWidth = widthMeasureSpec;
        int measureHeight = 0;

        int positon = getCurrentItem();
        if (getAdapter() != null) {
            // The adapter must return Fragment instances from instantiateItem; with no adapter, or
            // before the fragment has a view, the pager measures to height 0.
            view = ((Fragment) getAdapter().instantiateItem(this, positon)).getView();
        }
        if (view != null) {
            view.measure(measureWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            measureHeight = view.getMeasuredHeight();
        }
        super.onMeasure(measureWidth,
                MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY));
    }
}
