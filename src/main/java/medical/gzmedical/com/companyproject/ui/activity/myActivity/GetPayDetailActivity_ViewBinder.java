/*
 * Gives ButterKnife the binder for the transaction detail screen; bind returns an Unbinder that
 * has filled the activity's view fields from the source.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetPayDetailActivity_ViewBinder implements ViewBinder<GetPayDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GetPayDetailActivity target, Object source) {
    return new GetPayDetailActivity_ViewBinding<>(target, finder, source);
  }
}
