/*
 * ButterKnife entry point for ProfessorHZHolder: bind returns the binding that fills the holder's
 * tag layout field.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfessorHZHolder_ViewBinder implements ViewBinder<ProfessorHZHolder> {
  @Override public Unbinder bind(Finder finder, ProfessorHZHolder target, Object source) {
    return new ProfessorHZHolder_ViewBinding<>(target, finder, source);
  }
}
