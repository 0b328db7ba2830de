/*
 * Butter Knife entry point that, given a ReportMsgActivity and a view source, returns a new
 * ReportMsgActivity_ViewBinding as its Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportMsgActivity_ViewBinder implements ViewBinder<ReportMsgActivity> {
  @Override public Unbinder bind(Finder finder, ReportMsgActivity target, Object source) {
    return new ReportMsgActivity_ViewBinding<>(target, finder, source);
  }
}
