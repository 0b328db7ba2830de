/*
 * Implements ButterKnife's ViewBinder by constructing a NotificationDetailActivity_ViewBinding for
 * the given target, finder and source view.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationDetailActivity_ViewBinder implements ViewBinder<NotificationDetailActivity> {
  @Override public Unbinder bind(Finder finder, NotificationDetailActivity target, Object source) {
    return new NotificationDetailActivity_ViewBinding<>(target, finder, source);
  }
}
