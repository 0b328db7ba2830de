/*
 * Connects a FilterView to the seventeen views of its layout and releases them again. The
 * constructor resolves each resource ID in source, checks its class and writes it into the
 * matching target field. unbind clears those fields in turn and then forgets the target, so a
 * second unbind call throws instead of running twice.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

/**
 * target stays set from construction until unbind, and being protected it can be reached by
 * subclasses.
 */
public class FilterView_ViewBinding<T extends FilterView> implements Unbinder {
  protected T target;

  /**
   * These lookups match the FilterView6 binding, plus an illness title, an illness arrow and an
   * illness row. Any required ID missing from source, or a view of another class, makes the
   * matching find call throw, with the quoted field name in its message.
   */
  public FilterView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLocationTitle = finder.findRequiredViewAsType(source, R.id.tv_location_title, "field 'tvLocationTitle'", TextView.class);
    target.ivLocationArrow = finder.findRequiredViewAsType(source, R.id.iv_location_arrow, "field 'ivLocationArrow'", ImageView.class);
    target.tvDepartmentTitle = finder.findRequiredViewAsType(source, R.id.tv_department_title, "field 'tvDepartmentTitle'", TextView.class);
    target.ivDepartmentArrow = finder.findRequiredViewAsType(source, R.id.iv_department_arrow, "field 'ivDepartmentArrow'", ImageView.class);
    target.tvIllnessTitle = finder.findRequiredViewAsType(source, R.id.tv_illness_title, "field 'tvIllnessTitle'", TextView.class);
    target.ivIllnessArrow = finder.findRequiredViewAsType(source, R.id.iv_illness_arrow, "field 'ivIllnessArrow'", ImageView.class);
    target.tvCompositeTitle = finder.findRequiredViewAsType(source, R.id.tv_composite_title, "field 'tvCompositeTitle'", TextView.class);
    target.ivCompositeArrow = finder.findRequiredViewAsType(source, R.id.iv_composite_arrow, "field 'ivCompositeArrow'", ImageView.class);
    target.llLocation = finder.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llDepartment = finder.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    target.llComposite = finder.findRequiredViewAsType(source, R.id.ll_composite, "field 'llComposite'", LinearLayout.class);
    target.llIllness = finder.findRequiredViewAsType(source, R.id.ll_illness, "field 'llIllness'", LinearLayout.class);
    target.lvLeft = finder.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = finder.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.llHeadLayout = finder.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.llContentListView = finder.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    // Only the mask background skips the type check, so viewMaskBg holds a plain View.
    target.viewMaskBg = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind. this.target is nulled last, after all seventeen fields,
    // and that null is what this check sees on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocationTitle = null;
    target.ivLocationArrow = null;
    target.tvDepartmentTitle = null;
    target.ivDepartmentArrow = null;
    target.tvIllnessTitle = null;
    target.ivIllnessArrow = null;
    target.tvCompositeTitle = null;
    target.ivCompositeArrow = null;
    target.llLocation = null;
    target.llDepartment = null;
    target.llComposite = null;
    target.llIllness = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.llHeadLayout = null;
    target.llContentListView = null;
    target.viewMaskBg = null;

    this.target = null;
  }
}
