/*
 * A horizontal entry row built entirely in code: a 40dp image, a name that takes the remaining
 * width, and an 8dp red dot hidden by default. init reads the image and name from the XML src and
 * text attributes. showUnreadMsgView and hideUnreadMsgView only toggle the dot.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通讯录顶部的入口条目 (申请与通知、群聊): 图标 + 名称 + 未读红点.
 * 图标和名称取布局里的 android:src / android:text
 */
public class ContactItemView extends LinearLayout {

    /**
     * The order here fixes the TypedArray indexes: 0 reads src and 1 reads text.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private TextView unreadMsgView;

    public ContactItemView(Context context) {
        // Created without attributes, the row has neither an image nor a name.
        this(context, null);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Drawable image = null;
        CharSequence name = null;
        if (attrs != null) {
            // Only the two attributes in ATTRS are read, and the TypedArray is recycled right
            // after.
            TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
            image = ta.getDrawable(0);
            name = ta.getText(1);
            ta.recycle();
        }

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 10dp padding is applied on all four sides of the row.
        int pad = dp(10);
        setPadding(pad, pad, pad, pad);
        setClickable(true);

        ImageView avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (image != null) {
            avatar.setImageDrawable(image);
        }
        LayoutParams avatarLp = new LayoutParams(dp(40), dp(40));
        addView(avatar, avatarLp);

        TextView nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        nameView.setTextColor(Color.BLACK);
        if (name != null) {
            nameView.setText(name);
        }
        // Zero width with weight 1 gives the name all space between the image and the dot, which
        // pushes the dot to the right edge.
        LayoutParams nameLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        nameLp.leftMargin = dp(12);
        addView(nameView, nameLp);

        // 未读提示: 红色圆点, 默认隐藏
        unreadMsgView = new TextView(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        unreadMsgView.setBackground(dot);
        // GONE rather than INVISIBLE, so the dot takes no space until showUnreadMsgView is called.
        unreadMsgView.setVisibility(GONE);
        addView(unreadMsgView, new LayoutParams(dp(8), dp(8)));
    }

    public void showUnreadMsgView() {
        unreadMsgView.setVisibility(VISIBLE);
    }

    public void hideUnreadMsgView() {
        unreadMsgView.setVisibility(GONE);
    }

    /**
     * Converts dp to pixels for the current density and truncates. At density 1.5, dp(10) = 15 and
     * dp(8) = 12.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
