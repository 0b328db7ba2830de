/*
 * Binds four views of HisBillActivity by resource id when constructed and nulls the same four
 * fields on unbind. Every lookup is required, so the inflated layout must contain each id with a
 * matching view class.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;

import medical.gzmedical.com.companyproject.R;

public class HisBillActivity_ViewBinding<T extends HisBillActivity> implements Unbinder {
  protected T target;

  public HisBillActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The back image is bound to the view with id exist. The quoted text only names the field in
    // the exception Butter Knife raises when a required view is missing or of another class.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mTab = finder.findRequiredViewAsType(source, R.id.tb_tab, "field 'mTab'", TabLayout.class);
    target.mVp = finder.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mTab = null;
    target.mVp = null;

    // Clearing target marks the binding as spent, which the check above relies on.
    this.target = null;
  }
}
