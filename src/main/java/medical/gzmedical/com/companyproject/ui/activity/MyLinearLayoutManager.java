package medical.gzmedical.com.companyproject.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import medical.gzmedical.com.companyproject.utils.LogUtils;

/**
 * LinearLayoutManager used by the app's lists. Many adapters swap their data list and then
 * notify, sometimes from a callback that arrives between two layout passes; a plain
 * LinearLayoutManager then stops the app with "Inconsistency detected" (an
 * IndexOutOfBoundsException). This one logs that case and skips the pass, and the next layout
 * shows the new data. Predictive item animations are off for the same reason.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e("MyLinearLayoutManager", "layout skipped: " + e.getMessage());
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
