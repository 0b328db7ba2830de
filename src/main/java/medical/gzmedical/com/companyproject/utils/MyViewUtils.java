package medical.gzmedical.com.companyproject.utils;

import android.view.View;
import android.view.ViewGroup;

public class MyViewUtils {

    /**
     * Detaches view from its parent, if it has one, so it can be added to another container.
     */
    public static void removeParent(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
