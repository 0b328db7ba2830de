/*
 * Assigns each @BindView field of a FilterView5 by looking up its id in source and checking its
 * type, and clears those fields again in unbind. All lookups happen in the constructor, at bind
 * time. unbind may run only once, after which the binding holds no target.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class FilterView5_ViewBinding<T extends FilterView5> implements Unbinder {
  /**
   * The view whose fields are filled. It is cleared in unbind, and a null here is how a second
   * unbind is detected.
   */
  protected T target;

  public FilterView5_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted string names the field in the error. Any change to the layout must keep these
    // ids and view types.
    target.tvDepartmentTitle = finder.findRequiredViewAsType(source, R.id.tv_department_title, "field 'tvDepartmentTitle'", TextView.class);
    target.ivDepartmentArrow = finder.findRequiredViewAsType(source, R.id.iv_department_arrow, "field 'ivDepartmentArrow'", ImageView.class);
    target.tvIllnessTitle = finder.findRequiredViewAsType(source, R.id.tv_illness_title, "field 'tvIllnessTitle'", TextView.class);
    target.ivIllnessArrow = finder.findRequiredViewAsType(source, R.id.iv_illness_arrow, "field 'ivIllnessArrow'", ImageView.class);
    target.tvRecommendTitle = finder.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.ivRecommendArrow = finder.findRequiredViewAsType(source, R.id.iv_recommend_arrow, "field 'ivRecommendArrow'", ImageView.class);
    target.llDepartment = finder.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    target.llRecommend = finder.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llIllness = finder.findRequiredViewAsType(source, R.id.ll_illness, "field 'llIllness'", LinearLayout.class);
    target.lvLeft = finder.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = finder.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.llHeadLayout = finder.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.llContentListView = finder.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    // This uses findRequiredView with no type check, because the field is declared as a plain
    // View.
    target.viewMaskBg = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field set in the constructor, so the view no longer holds references to the
    // inflated children.
    target.tvDepartmentTitle = null;
    target.ivDepartmentArrow = null;
    target.tvIllnessTitle = null;
    target.ivIllnessArrow = null;
    target.tvRecommendTitle = null;
    target.ivRecommendArrow = null;
    target.llDepartment = null;
    target.llRecommend = null;
    target.llIllness = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.llHeadLayout = null;
    target.llContentListView = null;
    target.viewMaskBg = null;

    this.target = null;
  }
}
