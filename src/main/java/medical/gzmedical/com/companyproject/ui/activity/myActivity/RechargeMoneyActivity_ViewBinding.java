/*
 * Fills the five view fields of RechargeMoneyActivity from a layout root by id, and clears them
 * again on unbind so the binding no longer holds the activity's views.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class RechargeMoneyActivity_ViewBinding<T extends RechargeMoneyActivity> implements Unbinder {
  protected T target;

  public RechargeMoneyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type; the quoted
    // text names the field in that error.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalance'", TextView.class);
    target.mMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'mMoney'", EditText.class);
    target.mRecharge = finder.findRequiredViewAsType(source, R.id.btn_recharge, "field 'mRecharge'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mBalance = null;
    target.mMoney = null;
    target.mRecharge = null;

    this.target = null;
  }
}
