/*
 * Fills SearchHospitalFragment's mLv and mFiltrate with the views found by id in source, and
 * clears both fields again on unbind. The binding keeps a reference to its target until unbind
 * nulls it.
 */
package medical.gzmedical.com.companyproject.ui.fragment.searchAllStationFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView5;

public class SearchHospitalFragment_ViewBinding<T extends SearchHospitalFragment> implements Unbinder {
    protected T target;

    public SearchHospitalFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mLv = finder.findRequiredViewAsType(source, R.id.xl_hospitalList, "field 'mLv'", XListView.class);
        target.mFiltrate = finder.findRequiredViewAsType(source, R.id.fv_filtrate, "field 'mFiltrate'", FilterView5.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled after the first unbind, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLv = null;
        target.mFiltrate = null;

        this.target = null;
    }
}
