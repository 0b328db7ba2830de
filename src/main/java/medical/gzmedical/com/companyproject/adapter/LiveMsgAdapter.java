/*
 * Adapter for live-room chat lines. Each string is split at its first full-width colon. The text
 * up to and including that colon is tinted, and the rest keeps the view's own colour.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

/**
 * 直播间弹幕列表: 每条是“昵称：内容”, 昵称部分用浅色显示
 */
public class LiveMsgAdapter extends XCommentAdapter<String> {

    public LiveMsgAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, String msg, int position) {
        TextView tv = holder.getView(R.id.tv_content);
        String text = msg == null ? "" : msg;
        int split = text.indexOf('：');
        // The test split > 0 skips both a missing colon (-1) and a leading colon (0). For example,
        // "ab：hi" gives split 2, so characters 0 to 2, "ab：", are tinted.
        if (split > 0) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD54F")), 0, split + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(span);
        } else {
            tv.setText(text);
        }
    }
}
