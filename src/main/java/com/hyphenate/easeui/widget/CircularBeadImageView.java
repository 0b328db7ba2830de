package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView with rounded corners: the background and the picture are both clipped to a
 * rounded rectangle. The corner radius is 5dp, at most half the shorter side (so a thin bar
 * becomes a pill).
 */
public class CircularBeadImageView extends AppCompatImageView {
    private static final float CORNER_RADIUS_DP = 5f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public CircularBeadImageView(Context context) {
        super(context);
    }

    public CircularBeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularBeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = Math.min(CORNER_RADIUS_DP * getResources().getDisplayMetrics().density, Math.min(w, h) / 2f);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bounds.isEmpty()) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
