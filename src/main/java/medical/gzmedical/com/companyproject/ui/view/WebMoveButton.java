/*
 * An image view that the user can drag around the screen by touch, and that calls its exit
 * callback when a touch ends where it began. Each move shifts the translation by the change in raw
 * pointer position since the previous event. mLaxtX and mLaxtY carry that last position between
 * events.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public class WebMoveButton extends ImageFilterView {

    /**
     * Last raw pointer position seen. It is updated after every event, so each ACTION_MOVE uses
     * only the change since the previous event.
     */
    private int mLaxtX = 0;
    private int mLaxtY = 0;
    private exitWeb exitWeb;

    public void setExitWeb(exitWeb exitWeb) {
        this.exitWeb = exitWeb;
    }

    public interface exitWeb{
        void exit();
    }

    public WebMoveButton(Context context) {
        super(context);
    }

    public WebMoveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebMoveButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: last x 200, now 215, so the view shifts 15px right on top of its
                // current translation.
                int offX = rawX - mLaxtX;
                int offY = rawY - mLaxtY;

                float translationX = getTranslationX() + offX;
                float translationY = getTranslationY() + offY;

                setTranslationX(translationX);
                setTranslationY(translationY);
                break;
            case MotionEvent.ACTION_UP:
                // released where it was pressed: treat as a tap
                if (downX == (int) event.getRawX() && downY == (int) event.getRawY()) {
                    exitWeb.exit();
                }
                break;
        }
        mLaxtX = rawX;
        mLaxtY = rawY;
        // Returning true consumes every event, so this view keeps receiving the move and up events
        // of the gesture.
        return true;
    }

    /**
     * Raw pointer position captured at ACTION_DOWN. Release must match it exactly as integers, so
     * a drag of even one pixel skips the callback.
     */
    int downX;
    int downY;

}
