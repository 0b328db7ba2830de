/*
 * Finds HisReportActivity's back button, title, tab bar and pager by resource id in source and
 * sets them on the activity; unbind sets the same four fields to null once.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;

import medical.gzmedical.com.companyproject.R;

public class HisReportActivity_ViewBinding<T extends HisReportActivity> implements Unbinder {
  protected T target;

  public HisReportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // mBack comes from the view with id exist; every lookup is required, so a missing id throws at
    // bind time.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mTab = finder.findRequiredViewAsType(source, R.id.tb_tab, "field 'mTab'", TabLayout.class);
    target.mVp = finder.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mTab = null;
    target.mVp = null;

    this.target = null;
  }
}
