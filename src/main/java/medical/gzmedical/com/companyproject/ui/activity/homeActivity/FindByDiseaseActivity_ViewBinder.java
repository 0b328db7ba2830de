/*
 * Gives ButterKnife a binder for FindByDiseaseActivity. bind builds a binding that assigns the
 * target's views found in source, and returns it as the Unbinder used to clear them later.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindByDiseaseActivity_ViewBinder implements ViewBinder<FindByDiseaseActivity> {
  @Override public Unbinder bind(Finder finder, FindByDiseaseActivity target, Object source) {
    return new FindByDiseaseActivity_ViewBinding<>(target, finder, source);
  }
}
