// Stand-in for com.jcodecraeer.xrecyclerview.LoadingMoreFooter (XRecyclerView library, not served):
// the row XRecyclerView puts after the last item while it loads more or has no more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {
    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NOMORE = 2;

    private final LinearLayout mContent;
    private final ProgressBar mProgressBar;
    private final TextView mText;

    public LoadingMoreFooter(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        float density = context.getResources().getDisplayMetrics().density;
        mContent = new LinearLayout(context);
        mContent.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        mContent.setPadding(0, pad, 0, pad);
        mProgressBar = new ProgressBar(context);
        int bar = (int) (20 * density);
        mProgressBar.setLayoutParams(new LayoutParams(bar, bar));
        mText = new TextView(context);
        mText.setPadding((int) (8 * density), 0, 0, 0);
        mContent.addView(mProgressBar);
        mContent.addView(mText);
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden (and so 0 high, the footer wraps its content) until a load starts.
        setState(STATE_COMPLETE);
    }

    void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                mProgressBar.setVisibility(VISIBLE);
                mText.setText("正在加载...");
                mContent.setVisibility(VISIBLE);
                break;
            case STATE_NOMORE:
                mProgressBar.setVisibility(GONE);
                mText.setText("没有了");
                mContent.setVisibility(VISIBLE);
                break;
            default:
                // Here only the inner row is hidden, and the footer view itself stays visible at
                // zero height. The library's footer sets itself GONE in this state.
                mContent.setVisibility(GONE);
                break;
        }
    }
}
