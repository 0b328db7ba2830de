// Stand-in for com.haibin.calendarview.CalendarLayout (haibin CalendarView, not served): the
// container that folds its CalendarView to the selected week (swipe up) and back to the whole
// month (swipe down).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expand = true;
    private final GestureDetector detector;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    setExpand(velocityY > 0);
                }
                return false;
            }
        });
    }

    /** True while the whole month shows, false while folded to one week. */
    public boolean isExpand() {
        return expand;
    }

    private void setExpand(boolean expand) {
        // Only a layout that holds a CalendarView folds.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                this.expand = expand;
                ((CalendarView) getChildAt(i)).setWeekMode(!expand);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Watches the gesture only; the children still get every event.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
