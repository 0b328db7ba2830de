/*
 * Passes ButterKnife's bind call for SearchDiseaseActivity to SearchDiseaseActivity_ViewBinding,
 * which does the field lookups; the returned Unbinder undoes them.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Auto-generated ViewBinder for {@link SearchDiseaseActivity}.</p>
 */
public final class SearchDiseaseActivity_ViewBinder
    implements ViewBinder<SearchDiseaseActivity> {
  @Override
  public Unbinder bind(Finder finder, final SearchDiseaseActivity target, Object source) {
    return new SearchDiseaseActivity_ViewBinding<>(target, finder, source);
  }
}
