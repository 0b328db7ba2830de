/*
 * Draws a vertical strip of the letters A–Z and # in equal slots and reports which letter a finger
 * is on. onMeasure asks for one font line per letter. onDraw splits the actual height into equal
 * slots, and onTouchEvent maps the touch y through the same slot height, so what is drawn and what
 * is hit stay aligned. mChoose carries the highlighted slot from touch handling to drawing.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import medical.gzmedical.com.companyproject.R;

/**
 * 字母索引条 (A-Z、#): 按下、滑过、抬起时分别回调所在字母
 */
public class SideBarView extends View {

    /**
     * The order here is the top-to-bottom slot order; mChoose and letterIndexAt are indexes into
     * this 27-entry array.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface LetterSelectListener {
        /**
         * 手指按下时所在的字母
         */
        void onLetterSelected(String letter);

        /**
         * 手指滑到另一个字母上
         */
        void onLetterChanged(String letter);

        /**
         * 手指抬起
         */
        void onLetterReleased(String letter);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor;
    private final int mSelectedColor;
    private LetterSelectListener mListener;
    /**
     * Index of the highlighted letter, or -1 when no finger is down; set on down and move, cleared
     * on up or cancel.
     */
    private int mChoose = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextColor = Color.parseColor("#666666");
        mSelectedColor = getResources().getColor(R.color.color_main);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is in sp, so it follows the user's font scale; its font spacing also sets the
        // measured height.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnLetterSelectListen(LetterSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted width is 24dp plus horizontal padding; resolveSize lets an exact or at-most
        // parent spec override it.
        int minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        int width = resolveSize(minWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Wanted height is 27 font lines plus vertical padding; with a 16px spacing that is 432px
        // plus padding.
        int minHeight = (int) (LETTERS.length * mPaint.getFontSpacing()) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(minHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // fm.top is negative, so subtracting it moves from the slot top to the baseline; with
        // itemHeight 20, top -14 and bottom 4 the baseline sits (20-18)/2+14 = 15px below the slot
        // top.
        float baselineOffset = (itemHeight - (fm.bottom - fm.top)) / 2f - fm.top;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? mSelectedColor : mTextColor);
            // The paint is shared, so colour and bold are set for every letter; otherwise the
            // highlight would carry over to the letters after it.
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + itemHeight * i + baselineOffset, mPaint);
        }
    }

    private float itemHeight() {
        // Uses the real height rather than the measured minimum, so slots stretch when the view is
        // laid out taller.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    private int letterIndexAt(float y) {
        // With a 540px height and no padding each slot is 20px: y=95 gives 4 ("E"), and y=-30
        // gives (int)-1.5 = -1, clamped to 0.
        int index = (int) ((y - getPaddingTop()) / itemHeight());
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = letterIndexAt(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent, such as a scrolling list, from taking over the gesture once
                // the finger is down here.
                getParent().requestDisallowInterceptTouchEvent(true);
                mChoose = index;
                if (mListener != null) {
                    mListener.onLetterSelected(LETTERS[index]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // onLetterChanged fires only when the finger enters a different slot, not on every
                // move event.
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The released letter is computed from this event's y, so a cancel also reports
                // the letter under the last position.
                mChoose = -1;
                if (mListener != null) {
                    mListener.onLetterReleased(LETTERS[index]);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
