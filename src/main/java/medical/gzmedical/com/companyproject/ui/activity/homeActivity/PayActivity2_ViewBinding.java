/*
 * Fills PayActivity2's nine view fields from its layout and nulls them again on unbind(). Each
 * lookup is required: if the layout lacks one of these ids, or the view has another type, binding
 * throws instead of leaving a null field. The ids must therefore stay in step with activity_pay2.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.SwitchView;

public class PayActivity2_ViewBinding<T extends PayActivity2> implements Unbinder {
  /**
   * Held only between construction and unbind(). Null afterwards marks the bindings as cleared.
   */
  protected T target;

  public PayActivity2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'mMore'", ImageView.class);
    target.mWechat = finder.findRequiredViewAsType(source, R.id.rl_wechat, "field 'mWechat'", RelativeLayout.class);
    target.mAlipay = finder.findRequiredViewAsType(source, R.id.rl_alipay, "field 'mAlipay'", RelativeLayout.class);
    target.mUnionpay = finder.findRequiredViewAsType(source, R.id.rl_unionpay, "field 'mUnionpay'", RelativeLayout.class);
    // SwitchView is the app's own view class, so the layout must declare this id with that exact
    // type for the typed lookup to succeed.
    target.mSwbalance = finder.findRequiredViewAsType(source, R.id.sw_balance, "field 'mSwbalance'", SwitchView.class);
    target.mOtherPay = finder.findRequiredViewAsType(source, R.id.ll_otherPay, "field 'mOtherPay'", LinearLayout.class);
    target.mPayByBalance = finder.findRequiredViewAsType(source, R.id.btn_payByBalance, "field 'mPayByBalance'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind. After the first call target is null, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.mTitle = null;
    target.mMore = null;
    target.mWechat = null;
    target.mAlipay = null;
    target.mUnionpay = null;
    target.mSwbalance = null;
    target.mOtherPay = null;
    target.mPayByBalance = null;

    // Dropping the reference lets the activity be collected even if this binding object lives on.
    this.target = null;
  }
}
