/*
 * Gives ButterKnife a factory for a ConsultOrderActivity: it builds a
 * ConsultOrderActivity_ViewBinding, which fills the views and is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConsultOrderActivity_ViewBinder implements ViewBinder<ConsultOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ConsultOrderActivity target, Object source) {
    return new ConsultOrderActivity_ViewBinding<>(target, finder, source);
  }
}
