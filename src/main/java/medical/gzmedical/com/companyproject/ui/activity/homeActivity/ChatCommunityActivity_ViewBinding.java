/*
 * Assigns ChatCommunityActivity's back icon, title and list fields from source by resource id, and
 * sets them back to null on unbind. The activity reaches these fields only after this constructor
 * has run.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

// Generated code from Butter Knife. Do not modify!
public class ChatCommunityActivity_ViewBinding<T extends ChatCommunityActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  protected T target;

  public ChatCommunityActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name identifies which field failed.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mCirclNewsList = finder.findRequiredViewAsType(source, R.id.xrv_news, "field 'mCirclNewsList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws, because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mCirclNewsList = null;

    this.target = null;
  }
}
