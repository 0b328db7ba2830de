/*
 * Binds the three views of the online consultation record screen into
 * OnlineConsultRecordActivity's fields, and later clears them. The constructor looks up each view
 * by id in the given source. unbind() nulls those fields and drops the target.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class OnlineConsultRecordActivity_ViewBinding<T extends OnlineConsultRecordActivity> implements Unbinder {
  protected T target;

  public OnlineConsultRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mConsultLv = finder.findRequiredViewAsType(source, R.id.lv_consult, "field 'mConsultLv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.mTitle = null;
    target.mConsultLv = null;

    this.target = null;
  }
}
