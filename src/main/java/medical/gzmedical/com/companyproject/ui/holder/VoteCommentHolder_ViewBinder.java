/*
 * Lets ButterKnife bind a VoteCommentHolder by creating a VoteCommentHolder_ViewBinding, which
 * does the lookups and is returned for later unbinding.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoteCommentHolder_ViewBinder implements ViewBinder<VoteCommentHolder> {
  @Override
  public Unbinder bind(Finder finder, VoteCommentHolder target, Object source) {
    return new VoteCommentHolder_ViewBinding<>(target, finder, source);
  }
}
