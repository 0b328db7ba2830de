/*
 * Gives ButterKnife a factory that builds an AskActivity_ViewBinding, which fills the activity's
 * view fields from the given source.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AskActivity_ViewBinder implements ViewBinder<AskActivity> {
  @Override
  public Unbinder bind(Finder finder, AskActivity target, Object source) {
    return new AskActivity_ViewBinding<>(target, finder, source);
  }
}
