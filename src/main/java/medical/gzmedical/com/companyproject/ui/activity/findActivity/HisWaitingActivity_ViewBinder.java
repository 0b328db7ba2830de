/*
 * Connects HisWaitingActivity to its view binding. bind creates a HisWaitingActivity_ViewBinding
 * that fills the fields at once and returns it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisWaitingActivity_ViewBinder implements ViewBinder<HisWaitingActivity> {
  @Override public Unbinder bind(Finder finder, HisWaitingActivity target, Object source) {
    return new HisWaitingActivity_ViewBinding<>(target, finder, source);
  }
}
