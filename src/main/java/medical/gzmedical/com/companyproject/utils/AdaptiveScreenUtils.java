package medical.gzmedical.com.companyproject.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 沉浸式（全屏/透明状态栏）页面弹出软键盘时，adjustResize 不起作用，内容被键盘挡住。
 * 这里监听可见区域的变化，把页面内容的高度缩到键盘上方，键盘收起后恢复。
 */
public class AdaptiveScreenUtils {

    /**
     * The keyboard is taken to be open when it covers more than a quarter of the window.
     */
    private static final int KEYBOARD_MIN_SHARE = 4;

    private final View mContent;
    private final View mChildOfContent;
    private int usableHeightPrevious;

    /**
     * @param content the activity's content frame (android.R.id.content); its first child is the
     *                view that gets resized
     */
    public static void assistActivity(View content) {
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            new AdaptiveScreenUtils(content, ((ViewGroup) content).getChildAt(0));
        }
    }

    private AdaptiveScreenUtils(View content, View child) {
        mContent = content;
        mChildOfContent = child;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow <= 0 || usableHeightNow == usableHeightPrevious) {
            return;
        }
        int fullHeight = mContent.getHeight();
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        if (params == null) {
            return;
        }
        if (fullHeight - usableHeightNow > fullHeight / KEYBOARD_MIN_SHARE) {
            // 键盘弹出：内容只占键盘上方的部分
            params.height = usableHeightNow;
        } else {
            // 键盘收起：恢复铺满
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    /**
     * Height from the top of the content frame down to the bottom of the visible window area
     * (the top of the keyboard when it is shown).
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int[] location = new int[2];
        mContent.getLocationInWindow(location);
        return r.bottom - location[1];
    }
}
