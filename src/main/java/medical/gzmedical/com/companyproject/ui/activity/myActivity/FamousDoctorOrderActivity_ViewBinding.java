/*
 * Looks up the header, pager and tab strip of FamousDoctorOrderActivity by resource id and stores
 * each in the matching activity field. Each lookup is required and is given the field's name, so a
 * missing or wrongly typed view is reported by that name. unbind nulls those fields and the kept
 * target, so a second call throws IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.PagerSlidingTabStripExtends;

public class FamousDoctorOrderActivity_ViewBinding<T extends FamousDoctorOrderActivity> implements Unbinder {
  protected T target;

  public FamousDoctorOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRightText = finder.findRequiredViewAsType(source, R.id.tv_rightText, "field 'mRightText'", TextView.class);
    target.mPager = finder.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mTabs = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mTabs'", PagerSlidingTabStripExtends.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mPager = null;
    target.mTabs = null;

    this.target = null;
  }
}
