/*
 * Creates a CommentActivity_ViewBinding that fills the activity's bound view fields from source,
 * and returns it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentActivity_ViewBinder implements ViewBinder<CommentActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentActivity target, Object source) {
    return new CommentActivity_ViewBinding<>(target, finder, source);
  }
}
