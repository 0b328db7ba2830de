/*
 * Implements ButterKnife's ViewBinder for IllnessintroduceActivity: bind passes the finder, target
 * and source to a new binding, and that binding does every view lookup.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllnessintroduceActivity_ViewBinder implements ViewBinder<IllnessintroduceActivity> {
  @Override public Unbinder bind(Finder finder, IllnessintroduceActivity target, Object source) {
    return new IllnessintroduceActivity_ViewBinding<>(target, finder, source);
  }
}
