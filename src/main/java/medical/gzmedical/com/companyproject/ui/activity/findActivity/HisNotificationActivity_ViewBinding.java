/*
 * Connects the single list field of HisNotificationActivity to the XRecyclerView with id
 * xrv_notificationList.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

/**
 * Assigns the view fields of HisNotificationActivity by id, and clears them on unbind.
 */
public class HisNotificationActivity_ViewBinding<T extends HisNotificationActivity> implements Unbinder {
  protected T target;

  public HisNotificationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view that is not an XRecyclerView throws here.
    target.mNotificationList = finder.findRequiredViewAsType(source, R.id.xrv_notificationList, "field 'mNotificationList'", XRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNotificationList = null;

    this.target = null;
  }
}
