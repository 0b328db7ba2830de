/*
 * Holds one WebActivity's view bindings. The constructor looks up each required view in the source
 * and assigns it to the matching field, and unbind clears those fields.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  public WebActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type, and the quoted
    // field name identifies which field it was.
    target.reBack = finder.findRequiredViewAsType(source, R.id.action_bar_root, "field 'reBack'", RelativeLayout.class);
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.pbProgress = finder.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.wvWeb = finder.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reBack = null;
    target.mBack = null;
    target.mTitle = null;
    target.pbProgress = null;
    target.wvWeb = null;

    // Clearing target at the end is what makes a repeated unbind detectable.
    this.target = null;
  }
}
