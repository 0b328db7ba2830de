/*
 * Connects CommentDetailActivity's nine @BindView fields to views found by resource id in source.
 * The constructor assigns each field in turn, passing the field name with each lookup for error
 * reporting, and keeps the target. unbind reverses this by nulling every field and then the target
 * reference.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.MyEditText;

public class CommentDetailActivity_ViewBinding<T extends CommentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The order of assignment follows the field declarations. Each view is looked up as the exact
   * type of its field, for example gv_ImgContent as a GridView and rv_replyList as a RecyclerView.
   */
  public CommentDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mHeadImg = finder.findRequiredViewAsType(source, R.id.civ_headImg, "field 'mHeadImg'", CircleImageView.class);
    target.mNickName = finder.findRequiredViewAsType(source, R.id.tv_nickName, "field 'mNickName'", TextView.class);
    target.mCommentsContent = finder.findRequiredViewAsType(source, R.id.tv_commentsContent, "field 'mCommentsContent'", TextView.class);
    target.mImgContent = finder.findRequiredViewAsType(source, R.id.gv_ImgContent, "field 'mImgContent'", GridView.class);
    target.mReplyList = finder.findRequiredViewAsType(source, R.id.rv_replyList, "field 'mReplyList'", RecyclerView.class);
    target.mMETCommentContent = finder.findRequiredViewAsType(source, R.id.met_commentContent, "field 'mMETCommentContent'", MyEditText.class);
    target.mDoComment = finder.findRequiredViewAsType(source, R.id.bt_doComment, "field 'mDoComment'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mHeadImg = null;
    target.mNickName = null;
    target.mCommentsContent = null;
    target.mImgContent = null;
    target.mReplyList = null;
    target.mMETCommentContent = null;
    target.mDoComment = null;

    // Dropping the target after the fields are cleared is what makes a later unbind fail the check
    // above.
    this.target = null;
  }
}
