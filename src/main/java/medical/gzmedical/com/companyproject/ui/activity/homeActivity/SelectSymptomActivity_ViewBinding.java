/*
 * Fills four view fields of a SelectSymptomActivity (back icon, title, left list and right list)
 * by resource id through the Finder, and clears them in unbind. unbind may run once per binding; a
 * second call throws IllegalStateException because target is already null.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class SelectSymptomActivity_ViewBinding<T extends SelectSymptomActivity> implements Unbinder {
    protected T target;

    public SelectSymptomActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required and typed; the Finder puts the quoted field name in its error
        // when the view is missing or of another type.
        target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
        target.mSearch_more_mainlist = finder.findRequiredViewAsType(source, R.id.Search_more_mainlist, "field 'mSearch_more_mainlist'", ListView.class);
        target.mSearch_more_morelist = finder.findRequiredViewAsType(source, R.id.Search_more_morelist, "field 'mSearch_more_morelist'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mBack = null;
        target.mTitle = null;
        target.mSearch_more_mainlist = null;
        target.mSearch_more_morelist = null;

        this.target = null;
    }
}
