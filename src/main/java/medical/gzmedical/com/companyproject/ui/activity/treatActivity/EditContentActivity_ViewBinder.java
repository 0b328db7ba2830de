/*
 * bind creates an EditContentActivity_ViewBinding, which fills the activity's view fields at once,
 * and returns it as the Unbinder that later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditContentActivity_ViewBinder implements ViewBinder<EditContentActivity> {
  @Override public Unbinder bind(Finder finder, EditContentActivity target, Object source) {
    return new EditContentActivity_ViewBinding<>(target, finder, source);
  }
}
