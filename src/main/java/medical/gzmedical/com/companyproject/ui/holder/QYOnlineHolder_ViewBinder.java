/*
 * ButterKnife entry point for QYOnlineHolder: bind creates a QYOnlineHolder_ViewBinding, which
 * assigns the row's views at once and is returned as its Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QYOnlineHolder_ViewBinder implements ViewBinder<QYOnlineHolder> {
  @Override
  public Unbinder bind(Finder finder, QYOnlineHolder target, Object source) {
    return new QYOnlineHolder_ViewBinding<>(target, finder, source);
  }
}
