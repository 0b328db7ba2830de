/*
 * Finds the five row views of a GetPayListHolder by id, assigns them to its fields and sets them
 * to null on unbind. Each lookup fails if the id is absent from the layout or the view has another
 * type.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class GetPayListHolder_ViewBinding<T extends GetPayListHolder> implements Unbinder {
  protected T target;

  public GetPayListHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRl = finder.findRequiredViewAsType(source, R.id.rl_getpay, "field 'mRl'", RelativeLayout.class);
    target.mGetPayType = finder.findRequiredViewAsType(source, R.id.tv_get_pay_type, "field 'mGetPayType'", TextView.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mBalace = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalace'", TextView.class);
    target.mGetPayMoney = finder.findRequiredViewAsType(source, R.id.tv_get_pay_money, "field 'mGetPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRl = null;
    target.mGetPayType = null;
    target.mTime = null;
    target.mBalace = null;
    target.mGetPayMoney = null;

    // Dropping the holder reference marks this binding as cleared.
    this.target = null;
  }
}
