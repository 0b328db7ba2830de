/*
 * A text view whose text is the concatenation of two settable parts, and which can show a dialog
 * to copy its text. setText1 and setText2 each rebuild the combined text and display it.
 * showCopyDialog stores the given context, inflates the dialog layout and shows it. Tapping the
 * copy area puts the trimmed text on the clipboard and closes the dialog.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import medical.gzmedical.com.companyproject.R;

/**
 * 显示复制弹窗
 */
public class MyTextView2 extends AppCompatTextView {
    private String text1="";
    private String text2="";
    private String totalText = "";
    /**
     * This is set only by showCopyDialog, and copyMethod depends on it, so copying can happen only
     * after a dialog has been shown.
     */
    private Context context;
    public MyTextView2(Context context) {
        super(context);
    }

    public MyTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public void setText1(String string){
        this.text1 = string;
        // Each setter recombines both parts, so they can be set in any order.
        totalText = text1+text2;
        setText(totalText);
    }
    public void setText2(String string){
        this.text2 = string;
        totalText = text1+text2;
        setText(totalText);
    }
    public void showCopyDialog(Context context){
        this.context = context;
        // The displayed text is read again here, so text set directly with setText is also what
        // gets copied.
        totalText = getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_copy,null);
        builder.setView(view);
        LinearLayout mLl = (LinearLayout) view.findViewById(R.id.ll_copy);
        final AlertDialog dlg = builder.create();
        dlg.show();
        // totalText is read when the user taps, not when the dialog opens.
        mLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                copyMethod(totalText);
                dlg.dismiss();
            }
        });
    }

    private void copyMethod(String str){
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Leading and trailing whitespace is removed before copying.
        clip.setText(str.trim());
    }
}
