/*
 * A vertical pair of a content TextView and a toggle label. setText and onClick set mRelayout and
 * request layout. The next onMeasure measures the full text, and if it runs over three lines it
 * shows the toggle and clamps the text while collapsed. Measures without a pending change skip
 * that work.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;

/**
 * 可展开/收起的文本: 超过 3 行时先收起, 点“展开”显示全文, 再点“收起”
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * The same value decides when the toggle appears and how many lines stay visible while
     * collapsed.
     */
    private static final int COLLAPSED_LINES = 3;

    private TextView mContent;
    private TextView mToggle;
    /**
     * Kept across setText, so new text appears in whatever state the user last chose.
     */
    private boolean mCollapsed = true;
    /**
     * 文本或展开状态变了, 下次测量时重新判断是否需要“展开/收起”按钮
     */
    private boolean mRelayout = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        mContent = new TextView(context);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToggle = new TextView(context);
        mToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mToggle.setTextColor(getResources().getColor(R.color.color_main));
        mToggle.setGravity(Gravity.END);
        mToggle.setText("展开");
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(this);
        addView(mToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Text must be set through this method rather than on mContent directly, because only this
     * path raises mRelayout.
     */
    public void setText(CharSequence text) {
        mRelayout = true;
        mContent.setText(text);
        requestLayout();
    }

    public CharSequence getText() {
        return mContent.getText();
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        mToggle.setText(mCollapsed ? "展开" : "收起");
        mRelayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ordinary measure passes keep the last line limit and toggle visibility as they are.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;

        // 先按全文测量得到行数
        mToggle.setVisibility(GONE);
        mContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // At three lines or fewer the toggle stays GONE and the full text shows, whatever
        // mCollapsed says.
        if (mContent.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        // Example: five lines while collapsed are limited to three with an ellipsis at the end,
        // and expanded they show all five with the 收起 label. The second measure is needed because
        // the line limit and toggle change the height.
        if (mCollapsed) {
            mContent.setMaxLines(COLLAPSED_LINES);
        }
        mToggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
