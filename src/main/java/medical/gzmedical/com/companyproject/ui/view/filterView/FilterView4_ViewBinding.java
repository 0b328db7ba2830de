/*
 * Looks up each header, arrow, list, panel and mask view of a FilterView4 by resource id and
 * stores it in the matching field. unbind clears those fields again. All lookups happen at once in
 * the constructor, so a layout missing any of these ids fails there. unbind works once only.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class FilterView4_ViewBinding<T extends FilterView4> implements Unbinder {
  protected T target;

  public FilterView4_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or its view is not the given class; the
    // quoted text names the field in that error.
    target.tvPretermissionTitle = finder.findRequiredViewAsType(source, R.id.tv_pretermission_title, "field 'tvPretermissionTitle'", TextView.class);
    target.tvPriceTitle = finder.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvSalesVolumeTitle = finder.findRequiredViewAsType(source, R.id.tv_salesVolume_title, "field 'tvSalesVolumeTitle'", TextView.class);
    target.ivPriceArrow = finder.findRequiredViewAsType(source, R.id.iv_price_arrow, "field 'ivPriceArrow'", ImageView.class);
    target.ivSalesVolumeArrow = finder.findRequiredViewAsType(source, R.id.iv_salesVolume_arrow, "field 'ivSalesVolumeArrow'", ImageView.class);
    target.llPretermission = finder.findRequiredViewAsType(source, R.id.ll_pretermission, "field 'llPretermission'", LinearLayout.class);
    target.llPrice = finder.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llSalesVolume = finder.findRequiredViewAsType(source, R.id.ll_salesVolume, "field 'llSalesVolume'", LinearLayout.class);
    target.lvLeft = finder.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = finder.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.llHeadLayout = finder.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.llContentListView = finder.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    // The mask is looked up as a plain View, so no type check applies.
    target.viewMaskBg = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, FilterView4 methods that touch these fields would meet null, so unbind must
    // follow the last use of the view.
    target.tvPretermissionTitle = null;
    target.tvPriceTitle = null;
    target.tvSalesVolumeTitle = null;
    target.ivPriceArrow = null;
    target.ivSalesVolumeArrow = null;
    target.llPretermission = null;
    target.llPrice = null;
    target.llSalesVolume = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.llHeadLayout = null;
    target.llContentListView = null;
    target.viewMaskBg = null;

    this.target = null;
  }
}
