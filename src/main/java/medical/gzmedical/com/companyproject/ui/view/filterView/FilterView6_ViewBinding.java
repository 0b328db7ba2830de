/*
 * Wires a FilterView6 to the views of its inflated layout and later releases them. The constructor
 * looks up fifteen views by resource ID in source and stores each in a field of the target. unbind
 * nulls the same fields and then drops the target reference, so it can run only once per binding.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class FilterView6_ViewBinding<T extends FilterView6> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call throws if the ID is absent from source or the view is not of
   * the given class, and the quoted field name appears in that message. The order of lookups does
   * not matter, but every ID listed here must exist in the layout that source holds, or
   * construction fails part way.
   */
  public FilterView6_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLocationTitle = finder.findRequiredViewAsType(source, R.id.tv_location_title, "field 'tvLocationTitle'", TextView.class);
    target.ivLocationArrow = finder.findRequiredViewAsType(source, R.id.iv_location_arrow, "field 'ivLocationArrow'", ImageView.class);
    target.tvDepartmentTitle = finder.findRequiredViewAsType(source, R.id.tv_department_title, "field 'tvDepartmentTitle'", TextView.class);
    target.ivDepartmentArrow = finder.findRequiredViewAsType(source, R.id.iv_department_arrow, "field 'ivDepartmentArrow'", ImageView.class);
    target.tvCompositeTitle = finder.findRequiredViewAsType(source, R.id.tv_composite_title, "field 'tvCompositeTitle'", TextView.class);
    target.ivCompositeArrow = finder.findRequiredViewAsType(source, R.id.iv_composite_arrow, "field 'ivCompositeArrow'", ImageView.class);
    target.llLocation = finder.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llDepartment = finder.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    target.llComposite = finder.findRequiredViewAsType(source, R.id.ll_composite, "field 'llComposite'", LinearLayout.class);
    target.lvLeft = finder.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = finder.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.llHeadLayout = finder.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.llContentListView = finder.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    // viewMaskBg is looked up with findRequiredView, which does no class check, so the field
    // receives a plain View.
    target.viewMaskBg = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    target.mSelectDisease = finder.findRequiredViewAsType(source, R.id.in_selectdisease, "field 'mSelectDisease'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. The local copy is taken first because this.target is
    // cleared only after all the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocationTitle = null;
    target.ivLocationArrow = null;
    target.tvDepartmentTitle = null;
    target.ivDepartmentArrow = null;
    target.tvCompositeTitle = null;
    target.ivCompositeArrow = null;
    target.llLocation = null;
    target.llDepartment = null;
    target.llComposite = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.llHeadLayout = null;
    target.llContentListView = null;
    target.viewMaskBg = null;
    target.mSelectDisease = null;

    this.target = null;
  }
}
