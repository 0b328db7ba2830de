/*
 * Wires OnlineConsultHolder's two TextView fields to views found by id in the source when the
 * binding is constructed, and nulls them again in unbind. The binding keeps its target until
 * unbind, after which a second unbind throws.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

/**
 * Assigns the view fields of OnlineConsultHolder by id, and clears them on unbind.
 */
public class OnlineConsultHolder_ViewBinding<T extends OnlineConsultHolder> implements Unbinder {
  protected T target;

  public OnlineConsultHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView. The quoted
    // field name appears in that error.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind makes a repeated call land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mContent = null;

    this.target = null;
  }
}
