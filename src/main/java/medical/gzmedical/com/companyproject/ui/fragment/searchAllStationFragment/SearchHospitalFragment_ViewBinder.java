/*
 * ButterKnife entry point for SearchHospitalFragment: bind returns a
 * SearchHospitalFragment_ViewBinding that fills the fragment's view fields from source.
 */
package medical.gzmedical.com.companyproject.ui.fragment.searchAllStationFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHospitalFragment_ViewBinder implements ViewBinder<SearchHospitalFragment> {

    @Override
    public Unbinder bind(Finder finder, SearchHospitalFragment target, Object source) {
        return new SearchHospitalFragment_ViewBinding<>(target, finder, source);
    }
}
