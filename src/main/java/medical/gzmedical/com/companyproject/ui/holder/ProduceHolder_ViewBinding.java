/*
 * Connects the image and three text fields of a ProduceHolder to views in source by resource id,
 * and nulls them again on unbind. refreshHolderView writes to all four fields, so every lookup is
 * required: a view that is absent or has another type fails here, before any product is shown.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class ProduceHolder_ViewBinding<T extends ProduceHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind, which then sets it to null.
   */
  protected T target;

  public ProduceHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mProdImg = finder.findRequiredViewAsType(source, R.id.iv_prod, "field 'mProdImg'", ImageView.class);
    target.mProdTitle = finder.findRequiredViewAsType(source, R.id.tv_prodTitle, "field 'mProdTitle'", TextView.class);
    target.mProdPrice = finder.findRequiredViewAsType(source, R.id.tv_prodPrice, "field 'mProdPrice'", TextView.class);
    target.mProdSaleCount = finder.findRequiredViewAsType(source, R.id.tv_prodSaleCount, "field 'mProdSaleCount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProdImg = null;
    target.mProdTitle = null;
    target.mProdPrice = null;
    target.mProdSaleCount = null;

    this.target = null;
  }
}
