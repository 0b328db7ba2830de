/*
 * Implements ButterKnife's ViewBinder by constructing a NormalConsultDetailActivity_ViewBinding,
 * which does all the view lookups, for the given target, finder and source.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NormalConsultDetailActivity_ViewBinder implements ViewBinder<NormalConsultDetailActivity> {
  @Override public Unbinder bind(Finder finder, NormalConsultDetailActivity target, Object source) {
    return new NormalConsultDetailActivity_ViewBinding<>(target, finder, source);
  }
}
