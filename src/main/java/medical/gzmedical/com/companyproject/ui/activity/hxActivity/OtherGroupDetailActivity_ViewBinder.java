/*
 * Butter Knife entry point. bind passes the target activity, the view finder and the source to a
 * new binding object, which does all the view lookups.
 */
package medical.gzmedical.com.companyproject.ui.activity.hxActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtherGroupDetailActivity_ViewBinder
    implements ViewBinder<OtherGroupDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, OtherGroupDetailActivity target, Object source) {
    return new OtherGroupDetailActivity_ViewBinding<>(target, finder, source);
  }
}
