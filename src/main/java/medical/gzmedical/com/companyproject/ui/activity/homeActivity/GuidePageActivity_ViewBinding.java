/*
 * Sets GuidePageActivity's ViewPager2, the RecyclerView it uses as an indicator, and the text
 * button from the source view by id. Each binding holds its target until unbind, and a second
 * unbind throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

/**
 * Assigns the guide page's pager, dot row and home button by id, and clears them on unbind.
 */
public class GuidePageActivity_ViewBinding<T extends GuidePageActivity> implements Unbinder {
  protected T target;

  public GuidePageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another class, so these
    // fields are never left null or of the wrong type.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RecyclerView.class);
    target.toHomeBtn = finder.findRequiredViewAsType(source, R.id.toHomeBtn, "field 'toHomeBtn'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is null only after a first unbind, so this check stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.indicator = null;
    target.toHomeBtn = null;

    this.target = null;
  }
}
