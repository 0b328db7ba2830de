/*
 * Creates the CommonConsultHolder_ViewBinding that fills a holder's views from a source through
 * the given Finder.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonConsultHolder_ViewBinder implements ViewBinder<CommonConsultHolder> {
  @Override public Unbinder bind(Finder finder, CommonConsultHolder target, Object source) {
    return new CommonConsultHolder_ViewBinding<>(target, finder, source);
  }
}
