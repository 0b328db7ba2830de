/*
 * Looks up the four views of the comment screen by id in the given source and stores them in the
 * activity's fields. unbind clears those fields and the stored target. Every lookup is required
 * and typed, so a layout missing one of these ids fails at bind time.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;

public class VoteAllCommentActivity_ViewBinding<T extends VoteAllCommentActivity> implements Unbinder {
    protected T target;

    public VoteAllCommentActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
        target.mVote = finder.findRequiredViewAsType(source, R.id.btn_vote, "field 'mVote'", Button.class);
        target.mLv = finder.findRequiredViewAsType(source, R.id.lv_comment, "field 'mLv'", XListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTitle = null;
        target.mVote = null;
        target.mLv = null;

        this.target = null;
    }
}
