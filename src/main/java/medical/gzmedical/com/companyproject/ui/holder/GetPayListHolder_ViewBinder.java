/*
 * Lets ButterKnife bind a GetPayListHolder by creating a GetPayListHolder_ViewBinding over the
 * given source view.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetPayListHolder_ViewBinder implements ViewBinder<GetPayListHolder> {
  @Override
  public Unbinder bind(final Finder finder, final GetPayListHolder target, Object source) {
    return new GetPayListHolder_ViewBinding<>(target, finder, source);
  }
}
