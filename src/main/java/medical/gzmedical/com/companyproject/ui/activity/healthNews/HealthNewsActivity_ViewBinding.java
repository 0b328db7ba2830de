/*
 * Fills the four view fields of HealthNewsActivity by looking up their ids in the given source,
 * and clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails when a
 * view is missing or has the wrong type. The quoted field name is used for that error message.
 */
package medical.gzmedical.com.companyproject.ui.activity.healthNews;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;

import medical.gzmedical.com.companyproject.R;

public class HealthNewsActivity_ViewBinding<T extends HealthNewsActivity> implements Unbinder {
  protected T target;

  public HealthNewsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // R.id.exist is the back button that HealthNewsActivity wires to finish.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mNavigation = finder.findRequiredViewAsType(source, R.id.tl_navigation, "field 'mNavigation'", TabLayout.class);
    target.vp = finder.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vp'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works only once: it nulls target at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mNavigation = null;
    target.vp = null;

    this.target = null;
  }
}
