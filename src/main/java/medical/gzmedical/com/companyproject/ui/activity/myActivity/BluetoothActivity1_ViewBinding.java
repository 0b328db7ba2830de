/*
 * Fills and later clears the three header view fields of BluetoothActivity1. The constructor looks
 * up each view by id in the source through Finder. The required lookups fail when a view is
 * missing, and the typed lookups also check the view's class. unbind nulls the fields and drops
 * the target reference.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class BluetoothActivity1_ViewBinding<T extends BluetoothActivity1> implements Unbinder {
    protected T target;

    public BluetoothActivity1_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mActionBar=finder.findRequiredView(source, R.id.include, "field 'mActionBar'");
        target.mBack=finder.findRequiredViewAsType(source,R.id.exist, "field 'mBack'",ImageView.class);
        target.mTitle=finder.findRequiredViewAsType(source,R.id.top_title,"field 'mTitle'" ,TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After one unbind the target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionBar = null;
        target.mBack=null;
        target.mTitle=null;
        this.target = null;
    }
}
