/*
 * Links ButterKnife.bind to HisReportActivity by returning a new HisReportActivity_ViewBinding,
 * which finds the activity's four views and later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisReportActivity_ViewBinder implements ViewBinder<HisReportActivity> {
  @Override
  public Unbinder bind(Finder finder, HisReportActivity target, Object source) {
    return new HisReportActivity_ViewBinding<>(target, finder, source);
  }
}
