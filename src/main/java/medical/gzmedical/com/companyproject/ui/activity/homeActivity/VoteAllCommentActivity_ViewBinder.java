/*
 * Hands ButterKnife a VoteAllCommentActivity_ViewBinding for the target, which does the actual
 * view lookups and their later clearing.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoteAllCommentActivity_ViewBinder implements ViewBinder<VoteAllCommentActivity> {
    @Override
    public Unbinder bind(Finder finder, VoteAllCommentActivity target, Object source) {
        return new VoteAllCommentActivity_ViewBinding<>(target, finder, source);
    }
}
