/*
 * Creates the DocumentEditHolder_ViewBinding that fills a holder's views from a source through the
 * given Finder.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocumentEditHolder_ViewBinder implements ViewBinder<DocumentEditHolder> {
  @Override public Unbinder bind(Finder finder, DocumentEditHolder target, Object source) {
    return new DocumentEditHolder_ViewBinding<>(target, finder, source);
  }
}
