/*
 * Assigns the FilterView4 found under fake_filterView in source to the fakeFilterView field of a
 * HeaderFilterView4, and throws if the view is absent or mistyped. unbind clears the field, then
 * the target, and throws if repeated.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class HeaderFilterView4_ViewBinding<T extends HeaderFilterView4> implements Unbinder {
  protected T target;

  public HeaderFilterView4_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.fakeFilterView = finder.findRequiredViewAsType(source, R.id.fake_filterView, "field 'fakeFilterView'", FilterView4.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeFilterView = null;

    this.target = null;
  }
}
