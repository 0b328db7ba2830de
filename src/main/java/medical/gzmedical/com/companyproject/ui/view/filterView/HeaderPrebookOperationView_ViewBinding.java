/*
 * Fills the mMore row and the TagFlowLayout of a HeaderPrebookOperationView from the inflated
 * header, and throws if either ID is missing or of the wrong class. unbind nulls both fields and
 * then the target, so calling it a second time throws IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;

public class HeaderPrebookOperationView_ViewBinding<T extends HeaderPrebookOperationView> implements Unbinder {
  protected T target;

  public HeaderPrebookOperationView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMore = finder.findRequiredViewAsType(source, R.id.rl_more, "field 'mMore'", RelativeLayout.class);
    target.mFlowLayout = finder.findRequiredViewAsType(source, R.id.fl_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMore = null;
    target.mFlowLayout = null;

    this.target = null;
  }
}
