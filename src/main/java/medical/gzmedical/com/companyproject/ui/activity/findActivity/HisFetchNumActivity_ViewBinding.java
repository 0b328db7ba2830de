/*
 * Binds the title and number list of HisFetchNumActivity by resource id when constructed, and
 * clears both fields on unbind. Both views are required, and a second unbind throws
 * IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class HisFetchNumActivity_ViewBinding<T extends HisFetchNumActivity> implements Unbinder {
  protected T target;

  public HisFetchNumActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    // The view with this id must be an XRecyclerView, because initData configures it as one.
    target.mNumList = finder.findRequiredViewAsType(source, R.id.xrv_numList, "field 'mNumList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mNumList = null;

    this.target = null;
  }
}
