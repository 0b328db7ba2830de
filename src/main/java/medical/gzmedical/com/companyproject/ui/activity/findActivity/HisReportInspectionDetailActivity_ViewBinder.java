/*
 * Connects HisReportInspectionDetailActivity to its view binding. bind builds a
 * HisReportInspectionDetailActivity_ViewBinding, which fills the fields at once, and returns it as
 * the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisReportInspectionDetailActivity_ViewBinder implements ViewBinder<HisReportInspectionDetailActivity> {
  @Override public Unbinder bind(Finder finder, HisReportInspectionDetailActivity target, Object source) {
    return new HisReportInspectionDetailActivity_ViewBinding<>(target, finder, source);
  }
}
