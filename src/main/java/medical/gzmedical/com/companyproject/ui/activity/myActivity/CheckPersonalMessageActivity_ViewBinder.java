/*
 * Gives ButterKnife its bind entry point for CheckPersonalMessageActivity and returns a
 * CheckPersonalMessageActivity_ViewBinding, whose unbind later clears the fields it set.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckPersonalMessageActivity_ViewBinder implements ViewBinder<CheckPersonalMessageActivity> {
  @Override public Unbinder bind(Finder finder, CheckPersonalMessageActivity target, Object source) {
    return new CheckPersonalMessageActivity_ViewBinding<>(target, finder, source);
  }
}
