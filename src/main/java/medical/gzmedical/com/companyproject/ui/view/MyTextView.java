/*
 * Sets the text of a view so that every non-overlapping occurrence of a given substring is colored
 * and clickable. setSpecifiedTextsColor collects the match positions, then puts a
 * ForegroundColorSpan and a TextClick span over each one. TextClick reads the shared mColor field
 * when it is drawn, so the clickable span keeps the chosen color.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class MyTextView extends AppCompatTextView {
    /**
     * This field is shared by every TextClick span of this view, so the color from the most recent
     * call applies to all of them.
     */
    private int mColor;    //要设置的颜色

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // s：所有文字，specifiedTexts：需要变色的文字，color：需变的颜色
    public void setSpecifiedTextsColor(String s, String specifiedTexts, int color) {
        mColor = color;
        List<Integer> sTextsStartList = new ArrayList<>();
        int sTextLength = specifiedTexts.length();
        String rest = s;
        int lengthFront = 0;                                      //记录被找出后前面的字段的长度
        int start;
        // 空的查找文字会无限匹配，不做处理
        if (sTextLength > 0) {
            // After a match, the search starts again just past it, so matches never overlap. For s
            // = "abab" and "ab", the starts are 0 and then 2, and the next search runs on "" and
            // stops.
            do {
                start = rest.indexOf(specifiedTexts);
                if (start != -1) {
                    // indexOf is relative to rest, so adding lengthFront converts it to an index
                    // in s.
                    start = start + lengthFront;
                    sTextsStartList.add(start);
                    lengthFront = start + sTextLength;                //记录下次找起始位置
                    // lengthFront is an absolute index in s, so the substring is taken from s and
                    // not from rest.
                    rest = s.substring(lengthFront);                  //截取后面的字符串
                }
            } while (start != -1);
        }

        SpannableStringBuilder style = new SpannableStringBuilder(s);
        for (Integer startIndex : sTextsStartList) {
            style.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + sTextLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ClickableSpan gets clicks only when the view has a link movement method. It is set
            // inside the loop, so a text with no matches never gets one.
            setMovementMethod(LinkMovementMethod.getInstance());   //先要设置
            style.setSpan(new TextClick(), startIndex, startIndex + sTextLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // With no matches, the plain text is shown with no spans.
        this.setText(style);
    }

    /**
     * 继承ClickableSpan,自定义点击事件
     **/
    class TextClick extends ClickableSpan {
        /**
         * 点击事件
         **/
        @Override
        public void onClick(View widget) {
            // The click only writes a log entry.
            Log.e("------->", "点击了");
        }

        /**
         * 修改样式,这个方法是改变样式的
         **/
        @Override
        public void updateDrawState(TextPaint ds) {
            // This overrides the link color that ClickableSpan would otherwise apply, so the
            // matched text keeps mColor.
            ds.setColor(mColor);
            ds.setUnderlineText(false);        //去下划线
        }
    }
}
