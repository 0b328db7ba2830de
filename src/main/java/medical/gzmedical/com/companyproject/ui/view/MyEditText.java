/*
 * Multiline input whose touch handling keeps the parent from taking over the gesture while the
 * text itself can scroll. The block is lifted when the finger is released or the gesture is
 * cancelled.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 多行输入框 (评论、反馈内容): 放在可滚动的页面里时, 文字超出输入框高度后由输入框自己滚动,
 * 手指在输入框上滑动不会带动外层滚动
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            // getActionMasked drops the pointer-index bits, so these cases also match in
            // multi-touch events.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // 内容可以上下滚动时, 不让外层拦截
                    boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
                    parent.requestDisallowInterceptTouchEvent(canScroll);
                    break;
                // Releasing the block at the end of the gesture gives the parent back its
                // interception for the next touch.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Normal editing behaviour, such as cursor placement, selection and the field's own
        // scrolling, still runs.
        return super.onTouchEvent(event);
    }
}
