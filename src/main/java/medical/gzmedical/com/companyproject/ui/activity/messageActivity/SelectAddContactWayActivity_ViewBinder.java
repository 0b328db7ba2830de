/*
 * Butter Knife binder for SelectAddContactWayActivity. bind does no lookups itself; it returns a
 * new SelectAddContactWayActivity_ViewBinding, whose constructor fills the activity's view fields
 * from source, and that returned object is what later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddContactWayActivity_ViewBinder implements ViewBinder<medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectAddContactWayActivity> {
  @Override
  public Unbinder bind(final Finder finder, final medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectAddContactWayActivity target, Object source) {
    return new SelectAddContactWayActivity_ViewBinding<>(target, finder, source);
  }
}
