/*
 * Gives ButterKnife a binder for DoCommentActivity: bind wraps the target, finder and source in a
 * DoCommentActivity_ViewBinding, whose constructor assigns the view fields.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoCommentActivity_ViewBinder implements ViewBinder<DoCommentActivity> {
  @Override public Unbinder bind(Finder finder, DoCommentActivity target, Object source) {
    return new DoCommentActivity_ViewBinding<>(target, finder, source);
  }
}
