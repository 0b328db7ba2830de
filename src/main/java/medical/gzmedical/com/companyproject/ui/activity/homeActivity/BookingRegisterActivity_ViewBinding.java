/*
 * Looks up each of BookingRegisterActivity's eight views by id in the source, casts it to the
 * field's type and stores it; unbind sets them all back to null. A missing or mistyped view makes
 * the constructor throw an exception naming the field.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.ContentViewPager;

public class BookingRegisterActivity_ViewBinding<T extends BookingRegisterActivity> implements Unbinder {
  protected T target;

  public BookingRegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    // iv_toMine is the view that initData gives the search icon.
    target.mRightImg = finder.findRequiredViewAsType(source, R.id.iv_toMine, "field 'mRightImg'", ImageView.class);
    target.mFindByDisease = finder.findRequiredViewAsType(source, R.id.iv_findByDisease, "field 'mFindByDisease'", ImageView.class);
    target.mFindByHospital = finder.findRequiredViewAsType(source, R.id.iv_findByHospital, "field 'mFindByHospital'", ImageView.class);
    target.mNavigation = finder.findRequiredViewAsType(source, R.id.tl_navigation, "field 'mNavigation'", TabLayout.class);
    // The pager that MyPagerAdapter fills and the tab strip follows.
    target.vp = finder.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vp'", ContentViewPager.class);
    target.mStarDoctor = finder.findRequiredViewAsType(source, R.id.xrv_starDoctor, "field 'mStarDoctor'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRightImg = null;
    target.mFindByDisease = null;
    target.mFindByHospital = null;
    target.mNavigation = null;
    target.vp = null;
    target.mStarDoctor = null;

    this.target = null;
  }
}
