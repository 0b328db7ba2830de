/*
 * A TextView subclass with only a Context constructor; its setOnClickListener override just passes
 * the listener on to TextView.
 */
package medical.gzmedical.com.companyproject.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class MyTextView extends TextView{
    public MyTextView(Context context) {
        super(context);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }
}
