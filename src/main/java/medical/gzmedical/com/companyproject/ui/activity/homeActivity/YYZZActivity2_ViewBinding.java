/*
 * Fills the five view fields of YYZZActivity2 from its layout and clears them on unbind. The
 * constructor does all the lookups eagerly. After unbind, both the activity's fields and this
 * binding's target are null.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class YYZZActivity2_ViewBinding<T extends YYZZActivity2> implements Unbinder {
  protected T target;

  public YYZZActivity2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup finds the view by id in source and casts it to the given type. An
    // absent id fails with an error naming the field, so the layout must contain all five ids.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", 
        TextView.class);
    target.mMenu = finder.findRequiredViewAsType(source, R.id.iv_menu2, "field 'mMenu'", 
        ImageView.class);
    target.mLv = finder.findRequiredViewAsType(source, R.id.lv_department, "field 'mLv'", 
        ListView.class);
    target.mSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'mSearch'", 
        RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mMenu = null;
    target.mLv = null;
    target.mSearch = null;

    this.target = null;
  }
}
