/*
 * Butter Knife binder for ChangePhoneActivity2; each bind call returns a new
 * ChangePhoneActivity2_ViewBinding, which does the lookups and acts as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneActivity2_ViewBinder implements ViewBinder<ChangePhoneActivity2> {
  @Override public Unbinder bind(final Finder finder, final ChangePhoneActivity2 target,
      Object source) {
    return new ChangePhoneActivity2_ViewBinding<>(target, finder, source);
  }
}
