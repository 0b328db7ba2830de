/*
 * Fills eleven view fields of MoreDepartmentActivity from a view tree, each by its id: the back
 * arrow, the title, the search text and eight TextViews whose ids end in More. unbind nulls the
 * same eleven fields and then the target, so the activity no longer holds those views. The
 * constructor runs once before unbind, and unbind works only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class MoreDepartmentActivity_ViewBinding<T extends MoreDepartmentActivity> implements Unbinder {
  /**
   * Held from construction until unbind, which sets it back to null.
   */
  protected T target;

  /**
   * Looks up each required view in source. A missing id or a wrong view type fails here, before
   * the activity uses these fields.
   */
  public MoreDepartmentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    // Every lookup below uses its own id, so one missing view in the layout stops the whole
    // binding.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearch'", TextView.class);
    target.mNkMore = finder.findRequiredViewAsType(source, R.id.tv_nkMore, "field 'mNkMore'", TextView.class);
    target.mWkMore = finder.findRequiredViewAsType(source, R.id.tv_wkMore, "field 'mWkMore'", TextView.class);
    target.mFckMore = finder.findRequiredViewAsType(source, R.id.tv_fckMore, "field 'mFckMore'", TextView.class);
    target.mEkMore = finder.findRequiredViewAsType(source, R.id.tv_ekMore, "field 'mEkMore'", TextView.class);
    target.mGwkMore = finder.findRequiredViewAsType(source, R.id.tv_gwkMore, "field 'mGwkMore'", TextView.class);
    target.mYkMore = finder.findRequiredViewAsType(source, R.id.tv_ykMore, "field 'mYkMore'", TextView.class);
    target.mKqkMore = finder.findRequiredViewAsType(source, R.id.tv_kqkMore, "field 'mKqkMore'", TextView.class);
    target.mOtherMore = finder.findRequiredViewAsType(source, R.id.tv_otherMore, "field 'mOtherMore'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mSearch = null;
    target.mNkMore = null;
    target.mWkMore = null;
    target.mFckMore = null;
    target.mEkMore = null;
    target.mGwkMore = null;
    target.mYkMore = null;
    target.mKqkMore = null;
    target.mOtherMore = null;

    // Cleared last, after the fields, so any later unbind hits the check above.
    this.target = null;
  }
}
