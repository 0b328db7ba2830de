/*
 * Gives ButterKnife a factory for a ConsultPreviewActivity: it builds a
 * ConsultPreviewActivity_ViewBinding, which is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConsultPreviewActivity_ViewBinder implements ViewBinder<ConsultPreviewActivity> {
  @Override
  public Unbinder bind(Finder finder, ConsultPreviewActivity target, Object source) {
    return new ConsultPreviewActivity_ViewBinding<>(target, finder, source);
  }
}
