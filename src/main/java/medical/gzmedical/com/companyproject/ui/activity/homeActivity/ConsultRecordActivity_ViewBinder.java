/*
 * Gives ButterKnife a factory for a ConsultRecordActivity: it builds a
 * ConsultRecordActivity_ViewBinding, which is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConsultRecordActivity_ViewBinder implements ViewBinder<ConsultRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, ConsultRecordActivity target, Object source) {
    return new ConsultRecordActivity_ViewBinding<>(target, finder, source);
  }
}
