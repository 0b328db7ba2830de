/*
 * bind creates a HospitalCommentActivity_ViewBinding, which fills the activity's view fields at
 * once, and returns it as the Unbinder that later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HospitalCommentActivity_ViewBinder implements ViewBinder<HospitalCommentActivity> {
  @Override public Unbinder bind(Finder finder, HospitalCommentActivity target, Object source) {
    return new HospitalCommentActivity_ViewBinding<>(target, finder, source);
  }
}
