/*
 * Fills H5ShopActivity's view fields from the inflated layout and clears them again on unbind. The
 * constructor looks up each view by id through the finder; unbind nulls the same fields and works
 * only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.eStoreActivity;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.WebMoveButton;

public class H5ShopActivity_ViewBinding<T extends H5ShopActivity> implements Unbinder {
  protected T target;

  public H5ShopActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: the finder raises an error naming the quoted field if the id is
    // missing or the view has another type. wvWeb is not bound here.
    target.pbProgress = finder.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.mBack = finder.findRequiredViewAsType(source, R.id.shop_exit_button, "field 'mBack'", WebMoveButton.class);
    target.mBackBtn = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBackBtn'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.topBackContent = finder.findRequiredView(source, R.id.topBackContent, "field 'topBackContent'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pbProgress = null;
    target.mBack = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.topBackContent = null;

    this.target = null;
  }
}
