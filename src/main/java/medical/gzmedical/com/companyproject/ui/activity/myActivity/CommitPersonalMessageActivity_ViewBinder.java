/*
 * Gives ButterKnife a binder for CommitPersonalMessageActivity: bind wraps the target, finder and
 * source in a new CommitPersonalMessageActivity_ViewBinding, which does the view lookups.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommitPersonalMessageActivity_ViewBinder implements ViewBinder<CommitPersonalMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, CommitPersonalMessageActivity target, Object source) {
    return new CommitPersonalMessageActivity_ViewBinding<>(target, finder, source);
  }
}
