/*
 * Fills the six view fields of NewsDetailsActivity by looking up their ids in the given source:
 * the back button, the header title and the four article text views. unbind nulls them again. Each
 * lookup uses findRequiredViewAsType, which fails when a view is missing or has the wrong type.
 * The quoted field name is used in that error message, so a missing or mistyped id in the layout
 * shows up while the activity is being set up.
 */
package medical.gzmedical.com.companyproject.ui.activity.healthNews;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class NewsDetailsActivity_ViewBinding<T extends NewsDetailsActivity> implements Unbinder {
  protected T target;

  public NewsDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // R.id.exist is the back button; NewsDetailsActivity.initListener makes it finish the
    // activity.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mNewsTitle = finder.findRequiredViewAsType(source, R.id.tv_newsTitle, "field 'mNewsTitle'", TextView.class);
    target.mNewsAuthor = finder.findRequiredViewAsType(source, R.id.tv_newsAuthor, "field 'mNewsAuthor'", TextView.class);
    target.mNewsTime = finder.findRequiredViewAsType(source, R.id.tv_newsTime, "field 'mNewsTime'", TextView.class);
    target.mNewsContent = finder.findRequiredViewAsType(source, R.id.tv_newsContent, "field 'mNewsContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works only once: target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mNewsTitle = null;
    target.mNewsAuthor = null;
    target.mNewsTime = null;
    target.mNewsContent = null;

    this.target = null;
  }
}
