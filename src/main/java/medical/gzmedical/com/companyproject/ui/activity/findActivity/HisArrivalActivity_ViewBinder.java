/*
 * Gives ButterKnife a factory for HisArrivalActivity: bind builds the binding that fills its view
 * fields.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisArrivalActivity_ViewBinder implements ViewBinder<HisArrivalActivity> {
  @Override public Unbinder bind(Finder finder, HisArrivalActivity target, Object source) {
    return new HisArrivalActivity_ViewBinding<>(target, finder, source);
  }
}
