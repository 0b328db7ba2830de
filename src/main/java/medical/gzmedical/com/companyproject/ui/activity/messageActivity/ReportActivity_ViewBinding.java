/*
 * Fills ReportActivity's four view fields from the bound view by id and sets them back to null on
 * unbind. findRequiredViewAsType fails at bind time if an id is absent or has another type, so a
 * bound field is never left null.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  public ReportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mReportType = finder.findRequiredViewAsType(source, R.id.lv_reportType, "field 'mReportType'", ListView.class);
    target.mNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'mNext'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mReportType = null;
    target.mNext = null;

    this.target = null;
  }
}
