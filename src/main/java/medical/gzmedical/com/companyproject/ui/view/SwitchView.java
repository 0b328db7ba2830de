/*
 * Draws a rounded toggle track with a white circular knob and flips between off and on when
 * tapped. onMeasure places the knob at the left or right end according to isOpen. onClick moves
 * the knob, changes the track colour and reports the new state to the listener, and onDraw paints
 * both from the shared fields. setSwitchState goes through onClick, so it also notifies the
 * listener.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View implements View.OnClickListener {

    private boolean isOpen = false;

    private int colorClose = Color.parseColor("#888888");
    private int colorOpen = Color.parseColor("#32CD32");

    private Paint paintPrev, paintBack;

    /**
     * Knob centre x. With height h and width w it is h/2 when off and w - h/2 when on, and the
     * radius is h/2.
     */
    private int xPrev = 0;
    private int yPrev;
    private int radiusPrev;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        paintPrev = new Paint();
        paintBack = new Paint();

        paintPrev.setAntiAlias(true);
        paintBack.setAntiAlias(true);

        paintPrev.setColor(Color.parseColor("#ffffff"));
        paintBack.setColor(colorClose);

        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isOpen) {
            xPrev = getMeasuredWidth() - getMeasuredHeight() / 2;
        } else {
            xPrev = getMeasuredHeight() / 2;
        }
        yPrev = getMeasuredHeight() / 2;
        radiusPrev = getMeasuredHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getMeasuredHeight();
        RectF rect = new RectF(0, 0, getMeasuredWidth(), height);
        // A corner radius of half the height gives semicircular ends. The knob is drawn 2px
        // smaller so a rim of track shows around it.
        canvas.drawRoundRect(rect, height / 2, height / 2, paintBack);
        canvas.drawCircle(xPrev, yPrev, radiusPrev - 2, paintPrev);
    }

    /**
     * Only switches on; passing false does nothing. It does not call the listener.
     */
    public void setDefaultSwitchState(boolean isOpen) {
        if (isOpen) {
            paintBack.setColor(colorOpen);
            this.isOpen = true;
            xPrev = getMeasuredWidth() - getMeasuredHeight() / 2;
            invalidate();
        }
    }

    public void setSwitchState(boolean isOpen) {
        // Acts only when the requested state differs from the current one.
        if ((isOpen && !this.isOpen) || (!isOpen && this.isOpen)) onClick(this);
    }

    @Override
    public void onClick(View view) {
        if (this.isOpen) {
            xPrev = getMeasuredHeight() / 2;
            paintBack.setColor(colorClose);
        } else {
            // Mirrors the off position: with width 100, height 40 and xPrev 20, the knob moves to
            // 80, which equals w - h/2.
            xPrev = getMeasuredWidth() - xPrev;
            paintBack.setColor(colorOpen);
        }
        // The state is flipped inside the call, so the listener receives the new value.
        listener.onSwitch(this.isOpen = !this.isOpen);
        invalidate();
    }

    /**
     * No-op default, so onClick can call the listener before one is set.
     */
    private OnSwitchListener listener = isOpen -> {

    };

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchListener {
        void onSwitch(boolean isOpen);
    }

    public boolean getIsOpen() {
        return isOpen;
    }
}
