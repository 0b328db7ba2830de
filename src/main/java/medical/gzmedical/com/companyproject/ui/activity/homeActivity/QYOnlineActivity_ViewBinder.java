/*
 * Connects QYOnlineActivity to the view-binding library: bind returns a
 * QYOnlineActivity_ViewBinding that fills the activity's view fields from source.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QYOnlineActivity_ViewBinder implements ViewBinder<QYOnlineActivity> {
  @Override public Unbinder bind(Finder finder, QYOnlineActivity target, Object source) {
    return new QYOnlineActivity_ViewBinding<>(target, finder, source);
  }
}
