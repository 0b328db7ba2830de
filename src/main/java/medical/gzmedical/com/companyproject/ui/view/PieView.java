/*
 * Draws a pie chart in which each PieData value is a fraction of the full circle, starting at -45
 * degrees and going clockwise. It paints a filled inner circle on top and lays out five icon and
 * label pairs around and inside it. setPieDataList starts PieChartAnimation, which grows each
 * slice's sweep in mPieSweep and redraws every frame. A touch on the ring is turned into an angle
 * and matched against the running slice ends to report that slice's type to the listener. A touch
 * inside the inner circle reports InnerCircleType instead.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.utils.DensityUtil;

public class PieView extends View {
    /**
     * This width is added to the radius and used as the stroke width; at 0, the outline is a
     * hairline.
     */
    private static int OUTER_LINE_WIDTH = 0;    //外圆弧的线宽
    /**
     * It is multiplied in and divided out again, so it does not change the sweep.
     */
    private static final int PIE_ANIMATION_VALUE = 100;         //按比例绘制饼图动画时的基数
    private static final int ANIMATION_DURATION = 800;          //动画时长
    /**
     * Used to turn atan2 radians into degrees, as 180 / PI; this is about 57.30, close to the
     * exact 57.296.
     */
    private static final float PI = 3.1415f;    //定义一个圆周率
    /**
     * Canvas arc angles are measured clockwise from 3 o'clock, so -45 puts the first slice's start
     * at the upper right.
     */
    private static final int START_DEGREE = -45;//默认从-45度起始
    private Bitmap bmp1, bmp2, bmp3, bmp4, bmp5;

    /**
     * The current sweep of each slice in degrees. The animation rewrites it and onDraw reads it.
     */
    private float[] mPieSweep;           //画圆弧所用的数组
    private Paint mOuterLinePaint;       //绘制外圆弧线条的画笔
    private Paint mPiePaint;             //绘制扇形的画笔
    private PieChartAnimation mAnimation;
    /**
     * Field initializers run after the View constructor, so getContext is already usable here. The
     * circle's center is (mRadius, mRadius) in view coordinates.
     */
    private float mRadius = DensityUtil.dip2px(getContext(), 100) + OUTER_LINE_WIDTH;  //半径
    private RectF mRectF = new RectF();
    private List<PieData> mPieDataList;

    private Paint mInnerPaint;
    /**
     * The type reported when the inner circle is tapped; if it is null, taps there do nothing.
     */
    String InnerCircleType;

    private OnSpecialTypeClickListener mListener;

    Rect rect1;
    Rect rect2;
    Rect rect3;
    Rect rect4;
    Rect rect5;
    /**
     * Text bounds used to center the labels. Only init measures label 0, and onDraw measures label
     * 3, so from the second draw on every label uses label 3's bounds.
     */
    Rect mBound1;

    /**
     * Label positions by index: 0 top, 1 right, 2 bottom, 3 left, 4 center.
     */
    String[] stringArray = {"页头", "搜索", "页尾", "足迹", "发帖"};

    /**
     * The values returned by touchOnWhichPart, numbered clockwise from the upper right in screen
     * coordinates, where y grows downward.
     */
    private static final int PART_ONE = 1;    // 第一象限
    private static final int PART_TWO = 2;    // 第二象限
    private static final int PART_THREE = 3;  // 第三象限
    private static final int PART_FOUR = 4;   // 第四象限

    public PieView(Context context) {
        super(context);
        init(context);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnSpecialTypeClickListener(OnSpecialTypeClickListener listener) {
        mListener = listener;
    }

    private void init(Context context) {
        mOuterLinePaint = new Paint();
        mOuterLinePaint.setAntiAlias(true);
        mOuterLinePaint.setStyle(Paint.Style.STROKE);
        mOuterLinePaint.setStrokeWidth(OUTER_LINE_WIDTH);
        mOuterLinePaint.setColor(Color.WHITE);   //外圆线的颜色设置为白色

        mPiePaint = new Paint();
        mPiePaint.setAntiAlias(true);
        mPiePaint.setStyle(Paint.Style.FILL);
        mPiePaint.setTextSize(DensityUtil.dip2px(context, 14));
        mAnimation = new PieChartAnimation();
        mAnimation.setDuration(ANIMATION_DURATION);

        mInnerPaint = new Paint();
        mInnerPaint.setColor(getResources().getColor(R.color.blue));
        mInnerPaint.setStyle(Paint.Style.FILL);
        mInnerPaint.setAntiAlias(true);

        rect1 = new Rect();
        rect2 = new Rect();
        rect3 = new Rect();
        rect4 = new Rect();
        rect5 = new Rect();
        mBound1 = new Rect();
        bmp1 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.f);
        bmp2 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.i);
        bmp3 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.h);
        bmp4 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.g);
        bmp5 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.j);

        mPiePaint.getTextBounds(stringArray[0], 0, stringArray[0].length(), mBound1);

        initRectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPieDataList == null || mPieDataList.isEmpty()) { //没有数据时绘制一个灰色的圆
            mPiePaint.setColor(Color.parseColor("#dadada"));
            canvas.drawCircle(mRadius, mRadius, mRadius, mPiePaint);
        } else {
            if (mPieSweep == null) {
                mPieSweep = new float[mPieDataList.size()];
            }
            float startDegree = START_DEGREE;
            for (int i = 0; i < mPieDataList.size(); i++) {
                mPiePaint.setColor(getResources().getColor(mPieDataList.get(i).getColorId()));
                // The start angle advances by each slice's full final angle while the sweep
                // animates, so each slice grows from a fixed start. With values 0.25 and 0.75, the
                // starts are -45 and 45; halfway through, the sweeps are 45 and 135.
                float degree = mPieDataList.get(i).getValue() * 360;
                //先绘制扇形，占整个圆的百分比
                canvas.drawArc(mRectF, startDegree, mPieSweep[i], true, mPiePaint);
                //绘制外圆弧
                canvas.drawArc(mRectF, startDegree, mPieSweep[i], true, mOuterLinePaint);
                startDegree += degree;
            }
        }
        drawInnerCircle(canvas);

        mPiePaint.setColor(Color.WHITE);
        // Same 0.38 ratio as the drawn inner circle; when the width is the measured 2 * mRadius,
        // both agree. A width of 600 gives 114.
        int innerRadius= (int) (getWidth()/2 *0.38);


        rect1.left = getWidth() / 2 - bmp1.getWidth() / 2;
        // The top icon sits a quarter of the way down the band between the top edge and the inner
        // circle. For height 600: innerRadius 114, band 186, top 46.
        rect1.top = (getHeight() / 2-innerRadius)/4;
        rect1.right = getWidth() / 2 + bmp1.getWidth() / 2;
        rect1.bottom = (getHeight() / 2-innerRadius)/4+bmp1.getHeight();
        canvas.drawBitmap(bmp1, null, rect1, mPiePaint);
        canvas.drawText(stringArray[0], 0, stringArray[0].length(), getWidth() / 2 - mBound1.width() / 2, (getHeight() / 2-innerRadius)/4+rect1.bottom + 5, mPiePaint);

        // d is the band left over below the top label; it sets how far the bottom icon sits below
        // the inner circle. With height 600 it is 140 minus the icon and text heights.
        int d=(getHeight() / 2-innerRadius)-(getHeight() / 2-innerRadius)/4-rect1.height()-mBound1.height();

        rect3.left = getWidth() / 2 - bmp3.getWidth() / 2;
        rect3.top = getHeight() / 2 + innerRadius+d;
        rect3.right = getWidth() / 2 + bmp3.getWidth() / 2;
        rect3.bottom = getHeight() / 2 + innerRadius+d + bmp3.getHeight();
        canvas.drawBitmap(bmp3, null, rect3, mPiePaint);
        canvas.drawText(stringArray[2], 0, stringArray[2].length(), getWidth() / 2 - mBound1.width() / 2, getHeight() / 2 + innerRadius+d + rect1.bottom + 5, mPiePaint);

        mPiePaint.getTextBounds(stringArray[3], 0, stringArray[3].length(), mBound1);
        // The left icon is centered in the gap between the left edge and the inner circle; for
        // width 600 that is (300 - 114) / 2 = 93.
        rect4.left = (getWidth() / 2 - innerRadius) / 2 - bmp4.getWidth() / 2;
        rect4.top = getHeight() / 2 - bmp4.getHeight() / 2;
        rect4.right = (getWidth() / 2 - innerRadius) / 2 - bmp4.getWidth() / 2+bmp4.getWidth();
        rect4.bottom = getHeight() / 2 + bmp4.getHeight() / 2;
        canvas.drawBitmap(bmp4, null, rect4, mPiePaint);
        canvas.drawText(stringArray[3], 0, stringArray[3].length(), (getWidth() / 2 - innerRadius) / 2 - mBound1.width() / 2, bmp4.getHeight()+rect4.bottom - mBound1.height() + 5, mPiePaint);

        // The right icon mirrors the left one, shifted by width / 2 + innerRadius: 93 + 414 = 507.
        rect2.left = (getWidth() / 2 - innerRadius) / 2 - bmp2.getWidth() / 2+getWidth() / 2 + innerRadius;
        rect2.top = getHeight() / 2 - bmp2.getHeight() / 2;
        rect2.right = (getWidth() / 2 - innerRadius) / 2 - bmp2.getWidth() / 2+bmp2.getWidth()+getWidth() / 2 + innerRadius;
        rect2.bottom = getHeight() / 2 + bmp2.getHeight() / 2;
        canvas.drawBitmap(bmp2, null, rect2, mPiePaint);
        canvas.drawText(stringArray[1], 0, stringArray[1].length(), (getWidth() / 2 - innerRadius) / 2 - mBound1.width() / 2+getWidth() / 2 + innerRadius, bmp2.getHeight()+rect2.bottom - mBound1.height() + 5, mPiePaint);

        // The center icon and its label sit on top of the inner circle.
        rect5.left = getWidth() / 2 - bmp5.getWidth() / 2;
        rect5.top = getHeight() / 2 - bmp5.getHeight() / 2;
        rect5.right = getWidth() / 2 + bmp5.getWidth() / 2;
        rect5.bottom = getHeight() / 2 + bmp5.getHeight() / 2;
        canvas.drawBitmap(bmp5, null, rect5, mPiePaint);
        canvas.drawText(stringArray[4], 0, stringArray[4].length(), getWidth() / 2 - mBound1.width() / 2, bmp5.getHeight()+rect5.bottom - mBound1.height() + 5, mPiePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's size specs are ignored; the view is always a square of the circle's
        // diameter.
        int size = (int) (mRadius * 2);     //最后总直径为半径*2
        setMeasuredDimension(size, size);   //设置重新获取测量后的宽
    }

    /**
     * Values are expected as fractions that together fill the circle, since each one is multiplied
     * by 360. The list is stored as given, and every call restarts the growth animation.
     */
    public void setPieDataList(List<PieData> pieDataList) {
        mPieDataList = pieDataList;
        if (mPieSweep == null) {
            mPieSweep = new float[pieDataList.size()];
        }
        startAnimation(mAnimation);
    }

    public void setOuterRadius(float radius) {
        // Only the bounds of the arc are updated here; the view's size changes at its next
        // measure.
        mRadius = DensityUtil.dip2px(getContext(), radius) + OUTER_LINE_WIDTH;
        initRectF();
    }

    private void initRectF() {
        mRectF.left = 0; //计算外正方形左边
        mRectF.top = 0; //计算外正方形上边
        mRectF.right = mRadius * 2;  //计算外正方形右边
        mRectF.bottom = mRadius * 2; //计算外正方形下边
    }

    public void setInnerCircleTypeString(String type) {
        InnerCircleType = type;
    }

    private class PieChartAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // The array is reallocated each frame, so it always matches the size of the current
            // list.
            mPieSweep = new float[mPieDataList.size()];
            if (interpolatedTime < 1) {
                for (int i = 0; i < mPieDataList.size(); i++) {
                    // The sweep grows linearly with the interpolated time; a value of 0.5 at t =
                    // 0.4 gives 72 degrees.
                    mPieSweep[i] = (mPieDataList.get(i).getValue() * PIE_ANIMATION_VALUE * interpolatedTime) / PIE_ANIMATION_VALUE * 360f;
                }
            } else {
                for (int i = 0; i < mPieDataList.size(); i++) {
                    // The final frame sets exact full angles, with no interpolation leftover.
                    mPieSweep[i] = mPieDataList.get(i).getValue() * 360f;
                }
            }
            invalidate();
        }
    }

    /**
     * 填充圆中间的子圆
     */
    protected void drawInnerCircle(Canvas canvas) {
        // The same 0.38 ratio marks the inner boundary in the touch test.
        canvas.drawCircle(mRadius, mRadius, (float) (mRadius * 0.38), mInnerPaint);
    }

    /**
     * 触摸事件的响应
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                doOnSpecialTypeClick(event);
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view, but only the down
        // event is acted on.
        return true;
    }

    private void doOnSpecialTypeClick(MotionEvent event) {
        if (mPieDataList == null || mPieDataList.isEmpty()) {
            return;      //如果mPieDataList为空不作处理
        }

        float x = event.getX();
        float y = event.getY();

        float endDegree = START_DEGREE;
        double touchDegree = 0.0;

        // Comparing squared distances avoids a square root.
        double distSquared = Math.pow(x - mRadius, 2) + Math.pow(y - mRadius, 2);//点到圆心的距离(未开根号)^2

        // Ring hit. The quadrant formulas give the angle clockwise from 12 o'clock, from 0 up to
        // 360; a touch straight right of the center gives 90.
        if (distSquared < Math.pow(mRadius, 2) && distSquared > Math.pow(mRadius * 0.38, 2)) {
            switch (touchOnWhichPart(event)) {
                case PART_ONE:
                    touchDegree = Math.atan2(x - mRadius, mRadius - y) * 180 / PI;
                    break;
                case PART_TWO:
                    touchDegree = Math.atan2(y - mRadius, x - mRadius) * 180 / PI + 90;
                    break;
                case PART_THREE:
                    touchDegree = Math.atan2(mRadius - x, y - mRadius) * 180 / PI + 180;
                    break;
                case PART_FOUR:
                    touchDegree = Math.atan2(mRadius - y, mRadius - x) * 180 / PI + 270;
                    break;
                default:
                    break;
            }
            // The slices are drawn clockwise from START_DEGREE, counted from 3 o'clock: the touch is
            // turned to that count, from START_DEGREE up to START_DEGREE + 360.
            touchDegree -= 90;
            // After the 90-degree shift, 12 o'clock becomes -90 and wraps to 270, so angles run
            // from -45 up to 315.
            if (touchDegree < START_DEGREE) {
                touchDegree += 360;
            }
        } else if (distSquared < Math.pow(mRadius, 2) && distSquared < Math.pow(mRadius * 0.38, 2)) {
            // 当点击的点和圆心的距离小于内圆半径的时候，即点击在内圆部分
            if (InnerCircleType != null) {
                if (mListener != null) {
                    mListener.onSpecialTypeClick(InnerCircleType);
                }
            }
            return;
        } else {
            // Touches outside the circle, or exactly on either radius, are ignored.
            return;
        }
        // Slice ends are accumulated from START_DEGREE, and the first slice whose end is beyond
        // the touch wins. With values 0.25 and 0.75 the ends are 45 and 315, so 0 degrees (3
        // o'clock) hits slice 0 and 90 degrees hits slice 1.
        for (int i = 0; i < mPieDataList.size(); i++) {
            endDegree = endDegree + mPieDataList.get(i).getValue() * 360;
            if (i == 0) {
                if (touchDegree < endDegree) {
                    if (mListener != null) {
                        mListener.onSpecialTypeClick(mPieDataList.get(i).getType());
                    }
                    break;
                }
            } else {
                // Here a touch angle of exactly 0 is never matched; only the first slice can match
                // it.
                if (touchDegree != 0.0 && touchDegree < endDegree) {
                    if (mListener != null) {
                        mListener.onSpecialTypeClick(mPieDataList.get(i).getType());
                    }
                    break;
                }
            }
        }
    }

    /**
     * 判断各个点在哪一个象限
     */
    private int touchOnWhichPart(MotionEvent event) {
        // A point with x or y exactly at the center falls to the left or upper side.
        if (event.getX() > mRadius) {
            if (event.getY() > mRadius) {
                return PART_TWO;     //第二象限
            } else {
                return PART_ONE;     //第一象限
            }
        } else {
            if (event.getY() > mRadius) {
                return PART_THREE;    //第三象限
            } else {
                return PART_FOUR;     //第四象限
            }
        }
    }

    public interface OnSpecialTypeClickListener {
        public void onSpecialTypeClick(String type);
    }

    /**
     * value is the slice's fraction of the circle. colorId is a color resource id, resolved with
     * getColor when the slice is drawn.
     */
    public static class PieData {
        private String type;       // 类型
        private float value;      // 比例
        private int colorId;  // 颜色ID

        public PieData(String type, float value, int colorId) {
            this.type = type;
            this.value = value;
            this.colorId = colorId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public int getColorId() {
            return colorId;
        }

        public void setColorId(int colorId) {
            this.colorId = colorId;
        }
    }
}
