/*
 * Binds four views of a JXKSActivity from a source view into its fields, and clears them again.
 * The constructor looks up each id with findRequiredViewAsType, which checks that the view exists
 * and has the given type. unbind nulls those fields and the stored target, so it works only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class JXKSActivity_ViewBinding<T extends JXKSActivity> implements Unbinder {
  protected T target;

  public JXKSActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearch'", ImageView.class);
    target.mCanDoList = finder.findRequiredViewAsType(source, R.id.rv_canDoList, "field 'mCanDoList'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mSearch = null;
    target.mCanDoList = null;

    this.target = null;
  }
}
