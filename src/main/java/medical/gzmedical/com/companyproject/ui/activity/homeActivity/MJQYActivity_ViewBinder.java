/*
 * Hands the MJQYActivity and its source view to a new MJQYActivity_ViewBinding, which binds them
 * and is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MJQYActivity_ViewBinder implements ViewBinder<MJQYActivity> {
  @Override public Unbinder bind(Finder finder, final MJQYActivity target, Object source) {
    return new MJQYActivity_ViewBinding<>(target, finder, source);
  }
}
