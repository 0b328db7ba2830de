/*
 * Gives ButterKnife a factory for a DiseaseCureMethodActivity: it builds a
 * DiseaseCureMethodActivity_ViewBinding, which is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiseaseCureMethodActivity_ViewBinder implements ViewBinder<DiseaseCureMethodActivity> {
  @Override
  public Unbinder bind(Finder finder, DiseaseCureMethodActivity target, Object source) {
    return new DiseaseCureMethodActivity_ViewBinding<>(target, finder, source);
  }
}
