/*
 * Binds an OnlineConsultRecordActivity by creating an OnlineConsultRecordActivity_ViewBinding for
 * its views in the given source and returning it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnlineConsultRecordActivity_ViewBinder implements ViewBinder<OnlineConsultRecordActivity> {
  @Override public Unbinder bind(final Finder finder, final OnlineConsultRecordActivity target,
      Object source) {
    return new OnlineConsultRecordActivity_ViewBinding<>(target, finder, source);
  }
}
