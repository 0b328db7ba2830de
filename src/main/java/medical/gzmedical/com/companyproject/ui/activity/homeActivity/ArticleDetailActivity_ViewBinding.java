/*
 * Binds twelve views of ArticleDetailActivity's layout, from the title bar to the article text,
 * comment list and action rows, into its fields, and nulls every one of them on unbind.
 * Construction assigns them immediately, so the activity can use the fields as soon as binding
 * returns; unbind may run once.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class ArticleDetailActivity_ViewBinding<T extends ArticleDetailActivity> implements Unbinder {
  protected T target;

  public ArticleDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup throws, naming the quoted field, if source lacks the id or holds another view
    // type there, so the layout must include all twelve ids.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mArticleTitle = finder.findRequiredViewAsType(source, R.id.tv_articleTitle, "field 'mArticleTitle'", TextView.class);
    target.mArticleAuthor = finder.findRequiredViewAsType(source, R.id.tv_articleAuthor, "field 'mArticleAuthor'", TextView.class);
    target.mArticleTime = finder.findRequiredViewAsType(source, R.id.tv_articleTime, "field 'mArticleTime'", TextView.class);
    target.mArticleComment = finder.findRequiredViewAsType(source, R.id.tv_articleComment, "field 'mArticleComment'", TextView.class);
    target.mArticleContent = finder.findRequiredViewAsType(source, R.id.tv_articleContent, "field 'mArticleContent'", TextView.class);
    // Typed as the AndroidX RecyclerView, matching the field the activity fills with a comment
    // adapter.
    target.mCommentList = finder.findRequiredViewAsType(source, R.id.rv_commentList, "field 'mCommentList'", RecyclerView.class);
    target.mDoComment = finder.findRequiredViewAsType(source, R.id.rl_doComment, "field 'mDoComment'", RelativeLayout.class);
    target.mToCommentActivity = finder.findRequiredViewAsType(source, R.id.rl_toCommentActivity, "field 'mToCommentActivity'", RelativeLayout.class);
    target.mCommentCount = finder.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'mCommentCount'", TextView.class);
    target.mShare = finder.findRequiredViewAsType(source, R.id.rl_share, "field 'mShare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the final step sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same twelve fields assigned in the constructor, so the activity no longer holds
    // its views.
    target.mBack = null;
    target.mTitle = null;
    target.mArticleTitle = null;
    target.mArticleAuthor = null;
    target.mArticleTime = null;
    target.mArticleComment = null;
    target.mArticleContent = null;
    target.mCommentList = null;
    target.mDoComment = null;
    target.mToCommentActivity = null;
    target.mCommentCount = null;
    target.mShare = null;

    this.target = null;
  }
}
