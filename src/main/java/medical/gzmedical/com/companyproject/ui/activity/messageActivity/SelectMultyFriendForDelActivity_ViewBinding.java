/*
 * Fills the activity's four view fields from the inflated layout when constructed, and nulls them
 * again on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class SelectMultyFriendForDelActivity_ViewBinding<T extends SelectMultyFriendForDelActivity> implements Unbinder {
  protected T target;

  public SelectMultyFriendForDelActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the source, or the view has another type,
    // construction fails instead of leaving a null field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRight = finder.findRequiredViewAsType(source, R.id.tv_rightText, "field 'mRight'", TextView.class);
    target.mFriendList = finder.findRequiredViewAsType(source, R.id.xrv_friendList, "field 'mFriendList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRight = null;
    target.mFriendList = null;

    this.target = null;
  }
}
