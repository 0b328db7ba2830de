/*
 * Creates a CommentDetailActivity_ViewBinding that fills the activity's view fields from source,
 * and returns it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentDetailActivity_ViewBinder implements ViewBinder<CommentDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentDetailActivity target, Object source) {
    return new CommentDetailActivity_ViewBinding<>(target, finder, source);
  }
}
