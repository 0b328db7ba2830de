/*
 * Fills the three view fields of an EmptyViewHolder from a source by id and clears them again on
 * unbind.
 */
package medical.gzmedical.com.companyproject.base;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

/**
 * Assigns the view fields of EmptyViewHolder by id, and clears them on unbind.
 */
public class EmptyViewHolder_ViewBinding<T extends EmptyViewHolder> implements Unbinder {
  protected T target;

  public EmptyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A "required" lookup fails at once when the id is absent, instead of leaving the field null.
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.msgTv = finder.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
    target.tipTv = finder.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.msgTv = null;
    target.tipTv = null;

    // Dropping the target lets the holder be collected and marks this binding as used up.
    this.target = null;
  }
}
