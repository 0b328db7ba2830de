/*
 * Fills BaseInfoFragment's indicator, pager, name and price fields by looking up their ids in the
 * source through the finder. Each lookup is required and type-checked, and the field name is used
 * in the failure message. unbind nulls all four fields.
 */
package medical.gzmedical.com.companyproject.ui.fragment.prodDetailFragment;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.viewpagerindicator.CirclePageIndicator;

import medical.gzmedical.com.companyproject.R;

public class BaseInfoFragment_ViewBinding<T extends BaseInfoFragment> implements Unbinder {
  protected T target;

  public BaseInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mVp = finder.findRequiredViewAsType(source, R.id.vp_prod, "field 'mVp'", ViewPager.class);
    target.mProdNmae = finder.findRequiredViewAsType(source, R.id.tv_prodName, "field 'mProdNmae'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.tv_prodPrice, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndicator = null;
    target.mVp = null;
    target.mProdNmae = null;
    target.mPrice = null;

    this.target = null;
  }
}
