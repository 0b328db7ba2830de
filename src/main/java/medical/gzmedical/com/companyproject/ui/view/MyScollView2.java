package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScollView2 extends ScrollView {
    public MyScollView2(Context context) {
        super(context);
    }

    public MyScollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScollView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if(null != child){
            // The child is measured with no height limit, so it can take its full content height.
            child.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
            // getMeasuredHeight() is the child's size from the measure just made, so it is
            // valid before the first layout. If it is 0, this view is then measured 0 high.
            int height = child.getMeasuredHeight();
            if(height>0){
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY);
            }else {
                height = 0;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
