/*
 * Assigns ProfessorHZHolder's single TagFlowLayout field from the source view by id at
 * construction, clears it in unbind, and rejects a second unbind.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;
import medical.gzmedical.com.companyproject.R;

/**
 * Assigns the view fields of ProfessorHZHolder by id, and clears them on unbind.
 */
public class ProfessorHZHolder_ViewBinding<T extends ProfessorHZHolder> implements Unbinder {
  protected T target;

  public ProfessorHZHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required view: the lookup fails if flowLayout2 is absent or is not a TagFlowLayout.
    target.mFlowLayout2 = finder.findRequiredViewAsType(source, R.id.flowLayout2, "field 'mFlowLayout2'", TagFlowLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlowLayout2 = null;

    // Once target is null, calling unbind again throws IllegalStateException.
    this.target = null;
  }
}
