/*
 * Gives ButterKnife a factory for HisAdviceActivity: bind builds the binding that fills its view
 * fields.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisAdviceActivity_ViewBinder implements ViewBinder<HisAdviceActivity> {
  @Override public Unbinder bind(Finder finder, HisAdviceActivity target, Object source) {
    return new HisAdviceActivity_ViewBinding<>(target, finder, source);
  }
}
