/*
 * A GridView that always asks for the height of all its rows, so it shows every item at full
 * height inside a scrolling parent.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可嵌套在 ScrollView / ListView / RecyclerView 条目中的 GridView: 高度按全部条目展开, 自身不滚动
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST 配最大值, 让 GridView 量出全部行的高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits, and this is the largest size that fits beside them.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
