/*
 * Butter Knife binder for ChangePhoneActivity1; each bind call returns a new
 * ChangePhoneActivity1_ViewBinding, which does the lookups and acts as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneActivity1_ViewBinder implements ViewBinder<ChangePhoneActivity1> {
  @Override public Unbinder bind(final Finder finder, final ChangePhoneActivity1 target,
      Object source) {
    return new ChangePhoneActivity1_ViewBinding<>(target, finder, source);
  }
}
