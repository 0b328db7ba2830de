/*
 * Connects a MapSearchActivity to the nine views of its layout. The constructor looks up each view
 * by id in source through the Finder and writes it straight into the activity's field. unbind
 * writes null back into every one of those fields. The activity's fields must therefore be
 * reachable from this package.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;

public class MapSearchActivity_ViewBinding<T extends MapSearchActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; after that it is null, which marks the binding as
   * spent.
   */
  protected T target;

  public MapSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.mCancle = finder.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mCancle'", TextView.class);
    target.mETSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mETSearch'", EditText.class);
    target.mIVSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'mIVSearch'", ImageView.class);
    target.LL = finder.findRequiredViewAsType(source, R.id.ll, "field 'LL'", LinearLayout.class);
    target.mHot = finder.findRequiredViewAsType(source, R.id.tfl_hot, "field 'mHot'", TagFlowLayout.class);
    target.tvhistory = finder.findRequiredViewAsType(source, R.id.tv_history, "field 'tvhistory'", TextView.class);
    // viewline needs no cast, so it is kept as a plain View.
    target.viewline = finder.findRequiredView(source, R.id.viewLine, "field 'viewline'");
    target.mMapSearchHistory = finder.findRequiredViewAsType(source, R.id.lv_mapSearchHistory, "field 'mMapSearchHistory'", ListView.class);
    target.mMapSearchInputTips = finder.findRequiredViewAsType(source, R.id.lv_mapSearchInputTips, "field 'mMapSearchInputTips'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancle = null;
    target.mETSearch = null;
    target.mIVSearch = null;
    target.LL = null;
    target.mHot = null;
    target.tvhistory = null;
    target.viewline = null;
    target.mMapSearchHistory = null;
    target.mMapSearchInputTips = null;

    this.target = null;
  }
}
