/*
 * Assigns the five view fields of NotificationDetailActivity from ids in the inflated layout, and
 * each lookup fails with the quoted field name if its view is missing or has the wrong type.
 * unbind nulls those fields and the target, so any later view access on the activity sees null.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class NotificationDetailActivity_ViewBinding<T extends NotificationDetailActivity> implements Unbinder {
  protected T target;

  public NotificationDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mNotiTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mNotiTitle'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mTime = null;
    target.mNotiTitle = null;
    target.mContent = null;

    this.target = null;
  }
}
