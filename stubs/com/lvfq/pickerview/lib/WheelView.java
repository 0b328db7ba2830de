// Stand-in for com.lvfq.pickerview.lib.WheelView (lvfq PickerView, not served): a vertical wheel of
// items that is dragged or flung and settles with one item in the middle, the selected one.
package com.lvfq.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {
    /** Items shown at once, the selected one in the middle. */
    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 2.2f;
    private static final int MODE_NONE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_SETTLE = 2;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;
    /** Position of the wheel in items: n means item n sits in the middle. */
    private float position = 0;
    private int selectedItem = 0;
    private int mode = MODE_NONE;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuter.setColor(0xFFA8A8A8);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(0xFFD5D5D5);
        paintLine.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setTextSize(16);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                setPosition(position + distanceY / itemHeight);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int startY = Math.round(position * itemHeight);
                int minY = isLoop ? Integer.MIN_VALUE / 2 : 0;
                int maxY = isLoop ? Integer.MAX_VALUE / 2 : Math.round((getCount() - 1) * itemHeight);
                scroller.fling(0, startY, 0, (int) -velocityY, 0, 0, minY, maxY);
                mode = MODE_FLING;
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on an item above or below the middle turns the wheel to it.
                int steps = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                settleAt(Math.round(position) + steps);
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        mode = MODE_NONE;
        position = 0;
        selectedItem = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        int count = getCount();
        if (count > 0) {
            currentItem = Math.max(0, Math.min(count - 1, currentItem));
        } else {
            currentItem = 0;
        }
        scroller.forceFinished(true);
        mode = MODE_NONE;
        position = currentItem;
        selectedItem = currentItem;
        invalidate();
    }

    /** The index of the item in the middle of the wheel. */
    public final int getCurrentItem() {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        return normalize(Math.round(position));
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        setPosition(position);
    }

    /** size is in sp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getContext().getResources().getDisplayMetrics());
            paintOuter.setTextSize(px * 0.9f);
            paintCenter.setTextSize(px);
            itemHeight = px * LINE_SPACING;
            requestLayout();
            invalidate();
        }
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int getCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    /** In a cyclic wheel indexes wrap around, otherwise they stop at the ends. */
    private int normalize(int index) {
        int count = getCount();
        if (isLoop) {
            index %= count;
            return index < 0 ? index + count : index;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private void setPosition(float newPosition) {
        int count = getCount();
        if (!isLoop && count > 0) {
            newPosition = Math.max(0, Math.min(count - 1, newPosition));
        }
        position = newPosition;
        invalidate();
    }

    private void settleAt(int index) {
        if (!isLoop) {
            index = Math.max(0, Math.min(getCount() - 1, index));
        }
        int startY = Math.round(position * itemHeight);
        int endY = Math.round(index * itemHeight);
        scroller.forceFinished(true);
        scroller.startScroll(0, startY, 0, endY - startY, 250);
        mode = MODE_SETTLE;
        postInvalidateOnAnimation();
    }

    private void onSettled() {
        int count = getCount();
        if (count == 0) {
            return;
        }
        int index = normalize(Math.round(position));
        position = index;
        invalidate();
        if (index != selectedItem) {
            selectedItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mode == MODE_NONE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            setPosition(scroller.getCurrY() / itemHeight);
            postInvalidateOnAnimation();
        } else if (mode == MODE_FLING) {
            settleAt(Math.round(position));
        } else {
            mode = MODE_NONE;
            onSettled();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            mode = MODE_NONE;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mode == MODE_NONE) {
            settleAt(Math.round(position));
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        float widest = 0;
        for (int i = 0; i < getCount(); i++) {
            widest = Math.max(widest, paintCenter.measureText(textOf(i)));
        }
        int wantedWidth = (int) (widest + 2 * itemHeight) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintLine);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintLine);
        if (count == 0) {
            return;
        }
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (isLoop) {
                index = normalize(index);
            } else if (index < 0 || index >= count) {
                continue;
            }
            // This stub draws rows flat, one item height apart, fading only by alpha, while the
            // library's WheelView bends the rows onto a turning cylinder.
            float y = centerY + (i - fraction) * itemHeight;
            float distance = Math.abs(y - centerY) / itemHeight;
            Paint paint = distance < 0.5f ? paintCenter : paintOuter;
            // Items fade out towards the top and bottom edges.
            paint.setAlpha((int) (255 * Math.max(0.15f, 1f - distance / (VISIBLE_ITEMS / 2f + 1))));
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(textOf(index), centerX, baseline, paint);
        }
        paintCenter.setAlpha(Color.alpha(0xFF2A2A2A));
    }
}
