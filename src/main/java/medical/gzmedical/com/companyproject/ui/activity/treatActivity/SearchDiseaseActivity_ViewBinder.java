/*
 * Lets ButterKnife bind a SearchDiseaseActivity by creating a SearchDiseaseActivity_ViewBinding,
 * which does the view lookups and later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchDiseaseActivity_ViewBinder implements ViewBinder<SearchDiseaseActivity> {
  @Override public Unbinder bind(Finder finder, SearchDiseaseActivity target, Object source) {
    return new SearchDiseaseActivity_ViewBinding<>(target, finder, source);
  }
}
