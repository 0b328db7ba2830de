/*
 * Connects HisReportICheckingDetailActivity to its view binding. bind creates a
 * HisReportICheckingDetailActivity_ViewBinding, which fills the fields at once, and returns it as
 * the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisReportICheckingDetailActivity_ViewBinder implements ViewBinder<HisReportICheckingDetailActivity> {
  @Override public Unbinder bind(Finder finder, HisReportICheckingDetailActivity target, Object source) {
    return new HisReportICheckingDetailActivity_ViewBinding<>(target, finder, source);
  }
}
