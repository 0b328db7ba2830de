/*
 * Finds DetailInfoFragemnt's web view and progress bar by id as required, type-checked views and
 * stores them in its fields. unbind nulls both fields and clears the target.
 */
package medical.gzmedical.com.companyproject.ui.fragment.prodDetailFragment;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class DetailInfoFragemnt_ViewBinding<T extends DetailInfoFragemnt> implements Unbinder {
  protected T target;

  public DetailInfoFragemnt_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.wvWeb = finder.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", WebView.class);
    target.pbProgress = finder.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvWeb = null;
    target.pbProgress = null;

    this.target = null;
  }
}
