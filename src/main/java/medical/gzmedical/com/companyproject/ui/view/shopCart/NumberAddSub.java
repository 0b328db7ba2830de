/*
 * Builds, in code, a row of three bordered text cells (minus, count, plus) and keeps an integer
 * count that stays at 1 or above. Taps on the two button cells go through onClick, which checks
 * the limits, changes the count through setValue and then reports the new count to the listener.
 * setValue and setMaxValue both refresh how faded the two buttons look, so they match the current
 * count and limit.
 */
package medical.gzmedical.com.companyproject.ui.view.shopCart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 购物车数量加减控件: [-] 数量 [+], 数量最小为 1, 最大为 setMaxValue 的值 (大于 0 时生效);
 * 点击加减后回调新的数量
 */
public class NumberAddSub extends LinearLayout implements View.OnClickListener {

    public interface OnButtonClickListener {
        void onButtonClick(View view, int value);
    }

    private static final int MIN_VALUE = 1;

    private final TextView mBtnSub;
    private final TextView mBtnAdd;
    private final TextView mTvNum;
    private int value = MIN_VALUE;
    /**
     * A value of 0 or below means no upper limit; any positive value stops increments in onClick
     * once the count reaches it.
     */
    private int maxValue = 0;
    private OnButtonClickListener onButtonClickListener;

    public NumberAddSub(Context context) {
        this(context, null);
    }

    public NumberAddSub(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mBtnSub = newCell(context, "-");
        mTvNum = newCell(context, String.valueOf(value));
        mBtnAdd = newCell(context, "+");
        addView(mBtnSub, new LayoutParams(dp(30), dp(30)));
        LayoutParams numLp = new LayoutParams(dp(44), dp(30));
        numLp.leftMargin = dp(2);
        numLp.rightMargin = dp(2);
        addView(mTvNum, numLp);
        addView(mBtnAdd, new LayoutParams(dp(30), dp(30)));

        mBtnSub.setOnClickListener(this);
        mBtnAdd.setOnClickListener(this);
        // Sets the initial look for the count of 1 with no limit: minus is faded and plus is not.
        updateButtons();
    }

    private TextView newCell(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(dp(1), Color.parseColor("#DDDDDD"));
        tv.setBackground(border);
        return tv;
    }

    public void setValue(int value) {
        // Values below 1 are raised to 1, so setValue(0) shows 1; values above maxValue are kept,
        // and only further increments are blocked.
        this.value = Math.max(MIN_VALUE, value);
        mTvNum.setText(String.valueOf(this.value));
        updateButtons();
    }

    public int getValue() {
        return value;
    }

    /**
     * 库存上限; 0 或负数表示不限
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        updateButtons();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnAdd) {
            // At or past a positive limit the tap only shows the toast, and the listener is not
            // called; e.g. maxValue 5 and value 5 stays at 5.
            if (maxValue > 0 && value >= maxValue) {
                UIUtils.toast("已达到最大购买数量");
                return;
            }
            setValue(value + 1);
        } else if (v == mBtnSub) {
            // At the minimum a minus tap changes nothing and reports nothing.
            if (value <= MIN_VALUE) {
                return;
            }
            setValue(value - 1);
        } else {
            return;
        }
        // Reached only after a real change, with the new count already stored and shown.
        if (onButtonClickListener != null) {
            onButtonClickListener.onButtonClick(v, value);
        }
    }

    private void updateButtons() {
        // 到达上下限时按钮变淡; “+”仍可点, 点了提示已到上限
        mBtnSub.setAlpha(value > MIN_VALUE ? 1f : 0.4f);
        // Plus fades once a positive limit is reached or passed, and stays fully shown when there
        // is no limit.
        mBtnAdd.setAlpha(maxValue <= 0 || value < maxValue ? 1f : 0.4f);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
