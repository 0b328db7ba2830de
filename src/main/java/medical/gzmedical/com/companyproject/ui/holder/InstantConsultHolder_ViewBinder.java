/*
 * ButterKnife entry point for InstantConsultHolder: bind returns a binding that fills the holder's
 * four text views and can later clear them.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InstantConsultHolder_ViewBinder implements ViewBinder<InstantConsultHolder> {
  @Override public Unbinder bind(Finder finder, InstantConsultHolder target, Object source) {
    return new InstantConsultHolder_ViewBinding<>(target, finder, source);
  }
}
