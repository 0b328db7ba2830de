/*
 * Fills SimpleWebActivity's WebView, progress bar and back-button fields from source, and nulls
 * them on unbind. A second unbind finds target null and throws IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class SimpleWebActivity_ViewBinding<T extends SimpleWebActivity> implements Unbinder {
  protected T target;

  public SimpleWebActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name
    // in its message.
    target.wvWeb = finder.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", WebView.class);
    target.pbProgress = finder.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.wvWeb = null;
    target.pbProgress = null;
    target.mBack = null;

    this.target = null;
  }
}
