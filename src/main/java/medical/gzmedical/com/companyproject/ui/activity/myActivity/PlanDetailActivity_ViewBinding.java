/*
 * Assigns PlanDetailActivity's five bound view fields from the inflated layout and sets them back
 * to null on unbind. Each instance serves one target for one bind-unbind cycle.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

// Generated code from Butter Knife. Do not modify!
public class PlanDetailActivity_ViewBinding<T extends PlanDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each field is looked up by id in source and cast to the field's type. The description string
   * names the field in the error raised when the view is absent.
   */
  public PlanDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mStepList = finder.findRequiredViewAsType(source, R.id.xrv_stepList, "field 'mStepList'", XRecyclerView.class);
    target.mCost = finder.findRequiredViewAsType(source, R.id.btn_cost, "field 'mCost'", Button.class);
    target.mPay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'mPay'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mStepList = null;
    target.mCost = null;
    target.mPay = null;

    // Cleared last so that the null check above catches any repeated call.
    this.target = null;
  }
}
