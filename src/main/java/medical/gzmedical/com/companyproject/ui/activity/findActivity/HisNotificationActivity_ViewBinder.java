/*
 * Butter Knife binder for HisNotificationActivity: bind returns a
 * HisNotificationActivity_ViewBinding built with the activity, the finder and source.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisNotificationActivity_ViewBinder implements ViewBinder<HisNotificationActivity> {
  @Override
  public Unbinder bind(Finder finder, HisNotificationActivity target, Object source) {
    return new HisNotificationActivity_ViewBinding<>(target, finder, source);
  }
}
