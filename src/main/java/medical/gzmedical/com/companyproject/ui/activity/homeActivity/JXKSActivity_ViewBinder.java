/*
 * Implements ButterKnife's ViewBinder for JXKSActivity; bind creates the JXKSActivity_ViewBinding
 * that assigns the activity's view fields.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JXKSActivity_ViewBinder implements ViewBinder<JXKSActivity> {
  @Override public Unbinder bind(Finder finder, JXKSActivity target, Object source) {
    return new JXKSActivity_ViewBinding<>(target, finder, source);
  }
}
