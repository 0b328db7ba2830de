/*
 * Fills four view fields of an MJQYActivity, found by id in the source, and clears them again on
 * unbind. findRequiredViewAsType checks that each view exists and has the expected type. After
 * unbind nulls the target, a second call throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class MJQYActivity_ViewBinding<T extends MJQYActivity> implements Unbinder {
  protected T target;

  public MJQYActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mGv_ynzz = finder.findRequiredViewAsType(source, R.id.gv_ynzz, "field 'mGv_ynzz'", GridView.class);
    target.mGv_cjb = finder.findRequiredViewAsType(source, R.id.gv_cjb, "field 'mGv_cjb'", GridView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a double unbind; the target field is the only marker of the bound state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mGv_ynzz = null;
    target.mGv_cjb = null;

    this.target = null;
  }
}
