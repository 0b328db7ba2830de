/*
 * Binds the back image, title, tab bar and view pager of HisMedicineActivity by resource id when
 * constructed, and nulls the four fields on unbind. The ids are the same ones the HisBillActivity
 * binding uses.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;

import medical.gzmedical.com.companyproject.R;

public class HisMedicineActivity_ViewBinding<T extends HisMedicineActivity> implements Unbinder {
  protected T target;

  public HisMedicineActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All four lookups are required. A missing id or a view of the wrong class throws, and that
    // exception names the quoted field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mTab = finder.findRequiredViewAsType(source, R.id.tb_tab, "field 'mTab'", TabLayout.class);
    target.mVp = finder.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mTab = null;
    target.mVp = null;

    this.target = null;
  }
}
