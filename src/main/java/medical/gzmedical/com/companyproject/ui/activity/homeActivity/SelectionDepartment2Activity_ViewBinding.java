/*
 * Fills the back icon, title, search icon and doctor list of a SelectionDepartment2Activity by
 * resource id through the Finder. unbind sets them to null, and it throws IllegalStateException if
 * called a second time.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class SelectionDepartment2Activity_ViewBinding<T extends SelectionDepartment2Activity> implements Unbinder {
    protected T target;

    public SelectionDepartment2Activity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required and typed; the quoted field name identifies the field in the
        // Finder's error if the view is absent.
        target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
        target.mSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearch'", ImageView.class);
        target.mDoctorList = finder.findRequiredViewAsType(source, R.id.lv_doctorList, "field 'mDoctorList'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mBack = null;
        target.mTitle = null;
        target.mSearch = null;
        target.mDoctorList = null;

        this.target = null;
    }
}
