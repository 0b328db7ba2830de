package medical.gzmedical.com.companyproject.ui.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Root view of every CommonActivity: fills the window, and the screen adds its own content view to
 * it through getLayoutManager().addView(...).
 */
public class BaseFrameLayout extends FrameLayout {

    public BaseFrameLayout(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
