/*
 * Wires the eight views of MapSearchResultActivity's layout into its fields. The constructor finds
 * each view by id in source and assigns it directly. unbind clears every field and then the
 * target, so a second call is rejected. The binding must run before the activity reads any of
 * these fields.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView5;

public class MapSearchResultActivity_ViewBinding<T extends MapSearchResultActivity> implements Unbinder {
  protected T target;

  public MapSearchResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mETSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mETSearch'", EditText.class);
    // The search icon is looked up under iv_search2, not iv_search, so the result layout must use
    // that id.
    target.mIVSearch = finder.findRequiredViewAsType(source, R.id.iv_search2, "field 'mIVSearch'", ImageView.class);
    target.mSelectArea = finder.findRequiredViewAsType(source, R.id.ll_SelectArea, "field 'mSelectArea'", LinearLayout.class);
    target.mArea = finder.findRequiredViewAsType(source, R.id.tv_Area, "field 'mArea'", TextView.class);
    target.realFilterView = finder.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", FilterView5.class);
    target.mResultList = finder.findRequiredViewAsType(source, R.id.xl_resultList, "field 'mResultList'", XListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mETSearch = null;
    target.mIVSearch = null;
    target.mSelectArea = null;
    target.mArea = null;
    target.realFilterView = null;
    target.mResultList = null;

    this.target = null;
  }
}
