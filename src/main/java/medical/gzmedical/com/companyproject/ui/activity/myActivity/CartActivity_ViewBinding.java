/*
 * Looks up ten views of a CartActivity layout by resource id and stores each in the matching
 * activity field, then clears them all on unbind. The constructor does all the binding and unbind
 * releases it. The held target reference lets unbind run only once: a second call finds it null
 * and throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class CartActivity_ViewBinding<T extends CartActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind, so null means the bindings were
   * already cleared.
   */
  protected T target;

  public CartActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view has another class. Every one of these ids must therefore exist in
    // the layout with the listed view type.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRight = finder.findRequiredViewAsType(source, R.id.tv_rightText, "field 'mRight'", TextView.class);
    target.mCartManager = finder.findRequiredViewAsType(source, R.id.ll_cartManager, "field 'mCartManager'", LinearLayout.class);
    target.mCollectGoods = finder.findRequiredViewAsType(source, R.id.btn_collectGoods, "field 'mCollectGoods'", Button.class);
    target.mDeleteGoods = finder.findRequiredViewAsType(source, R.id.btn_deleteGoods, "field 'mDeleteGoods'", Button.class);
    target.mCartList = finder.findRequiredViewAsType(source, R.id.xrv_cartList, "field 'mCartList'", XRecyclerView.class);
    target.mSelectAll = finder.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'mSelectAll'", CheckBox.class);
    target.mCostTotal = finder.findRequiredViewAsType(source, R.id.tv_costTotal, "field 'mCostTotal'", TextView.class);
    target.mToPay = finder.findRequiredViewAsType(source, R.id.btn_toPay, "field 'mToPay'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind. This works because the target field is cleared only after
    // all view fields below are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRight = null;
    target.mCartManager = null;
    target.mCollectGoods = null;
    target.mDeleteGoods = null;
    target.mCartList = null;
    target.mSelectAll = null;
    target.mCostTotal = null;
    target.mToPay = null;

    this.target = null;
  }
}
