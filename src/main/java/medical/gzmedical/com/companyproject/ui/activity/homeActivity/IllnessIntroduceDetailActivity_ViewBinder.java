/*
 * Entry point ButterKnife uses for IllnessIntroduceDetailActivity: bind creates the binding that
 * fills its back, title and share views and returns it.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllnessIntroduceDetailActivity_ViewBinder implements ViewBinder<IllnessIntroduceDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, IllnessIntroduceDetailActivity target, Object source) {
    return new IllnessIntroduceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
