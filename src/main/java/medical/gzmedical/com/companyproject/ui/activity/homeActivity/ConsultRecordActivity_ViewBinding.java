/*
 * Fills four fields of a ConsultRecordActivity from the given source: the back image, the title
 * text, the tip button and the calculagraph button. unbind nulls those same four fields and then
 * the held activity reference. A second unbind therefore throws rather than clearing again.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class ConsultRecordActivity_ViewBinding<T extends ConsultRecordActivity> implements Unbinder {
  protected T target;

  public ConsultRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTopTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // mTimeTip is bound as a Button even though the activity only changes its visibility.
    target.mTimeTip = finder.findRequiredViewAsType(source, R.id.btn_time_tip, "field 'mTimeTip'", Button.class);
    target.mCalculagraph = finder.findRequiredViewAsType(source, R.id.btn_calculagraph, "field 'mCalculagraph'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind; target becomes null only at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTopTitle = null;
    target.mTimeTip = null;
    target.mCalculagraph = null;

    this.target = null;
  }
}
