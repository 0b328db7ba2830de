/*
 * Assigns PlanPayActivity's eight bound view fields from the inflated layout and sets them back to
 * null on unbind. Each instance serves one target for one bind-unbind cycle, so a second unbind is
 * rejected.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

// Generated code from Butter Knife. Do not modify!
public class PlanPayActivity_ViewBinding<T extends PlanPayActivity> implements Unbinder {
  protected T target;

  /**
   * Each field is looked up by id in source and cast to its declared type, for example
   * RelativeLayout for the payment-method row. The description string names the field in the error
   * raised when the view is absent.
   */
  public PlanPayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mPlanTitle = finder.findRequiredViewAsType(source, R.id.tv_planTitle, "field 'mPlanTitle'", TextView.class);
    target.mPlanCost = finder.findRequiredViewAsType(source, R.id.tv_planCost, "field 'mPlanCost'", TextView.class);
    target.mPayway = finder.findRequiredViewAsType(source, R.id.rl_payway, "field 'mPayway'", RelativeLayout.class);
    target.mTVPayway = finder.findRequiredViewAsType(source, R.id.tv_payway, "field 'mTVPayway'", TextView.class);
    target.mTVPayPerson = finder.findRequiredViewAsType(source, R.id.tv_payPerson, "field 'mTVPayPerson'", TextView.class);
    target.mDoPay = finder.findRequiredViewAsType(source, R.id.btn_doPay, "field 'mDoPay'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mPlanTitle = null;
    target.mPlanCost = null;
    target.mPayway = null;
    target.mTVPayway = null;
    target.mTVPayPerson = null;
    target.mDoPay = null;

    // Cleared last so that the null check above catches any repeated call.
    this.target = null;
  }
}
