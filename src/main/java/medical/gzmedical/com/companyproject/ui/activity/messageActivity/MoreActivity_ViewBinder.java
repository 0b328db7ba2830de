/*
 * Lets ButterKnife bind MoreActivity by building a new MoreActivity_ViewBinding on each bind call.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreActivity_ViewBinder implements ViewBinder<MoreActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreActivity target, Object source) {
    return new MoreActivity_ViewBinding<>(target, finder, source);
  }
}
