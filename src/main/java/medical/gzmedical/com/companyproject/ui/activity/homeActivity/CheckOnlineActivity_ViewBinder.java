/*
 * Links Butter Knife to CheckOnlineActivity: bind creates a CheckOnlineActivity_ViewBinding, which
 * fills the activity's view fields from source.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CheckOnlineActivity_ViewBinder implements ViewBinder<CheckOnlineActivity> {
  @Override public Unbinder bind(Finder finder, CheckOnlineActivity target, Object source) {
    return new CheckOnlineActivity_ViewBinding<>(target, finder, source);
  }
}
