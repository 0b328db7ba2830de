/*
 * Gives ButterKnife a factory for HisAdviceDetailActivity: bind builds the binding that fills its
 * view fields.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisAdviceDetailActivity_ViewBinder implements ViewBinder<HisAdviceDetailActivity> {
  @Override public Unbinder bind(Finder finder, HisAdviceDetailActivity target, Object source) {
    return new HisAdviceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
