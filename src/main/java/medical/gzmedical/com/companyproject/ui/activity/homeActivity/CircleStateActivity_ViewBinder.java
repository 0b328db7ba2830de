/*
 * Links Butter Knife to CircleStateActivity: bind creates a CircleStateActivity_ViewBinding, which
 * fills the activity's view fields from source.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CircleStateActivity_ViewBinder implements ViewBinder<CircleStateActivity> {
  @Override public Unbinder bind(Finder finder, CircleStateActivity target, Object source) {
    return new CircleStateActivity_ViewBinding<>(target, finder, source);
  }
}
