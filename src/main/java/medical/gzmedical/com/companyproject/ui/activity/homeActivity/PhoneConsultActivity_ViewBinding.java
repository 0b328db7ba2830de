/*
 * Assigns the thirteen layout views of PhoneConsultActivity to its fields and nulls them on
 * unbind(). Each lookup is required, so the activity_phone_consult layout must contain every id
 * with the stated type, or binding throws. The dialog's lists and cancel text are not bound here;
 * the activity finds them itself inside dialogView.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class PhoneConsultActivity_ViewBinding<T extends PhoneConsultActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(). Null means the bindings are already cleared.
   */
  protected T target;

  public PhoneConsultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mPlus = finder.findRequiredViewAsType(source, R.id.btn_plus, "field 'mPlus'", Button.class);
    // The minutes counter is a Button, so the layout view with this id must be a Button, not a
    // plain TextView.
    target.mAmount = finder.findRequiredViewAsType(source, R.id.btn_amount, "field 'mAmount'", Button.class);
    target.mSub = finder.findRequiredViewAsType(source, R.id.btn_sub, "field 'mSub'", Button.class);
    target.mSelectPhoneTime = finder.findRequiredViewAsType(source, R.id.rl_select_phone_time, "field 'mSelectPhoneTime'", RelativeLayout.class);
    target.mPhoneTime = finder.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'mPhoneTime'", TextView.class);
    target.mGender = finder.findRequiredViewAsType(source, R.id.rg_gender, "field 'mGender'", RadioGroup.class);
    target.mRelation = finder.findRequiredViewAsType(source, R.id.rg_relation, "field 'mRelation'", RadioGroup.class);
    target.mAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'mAge'", TextView.class);
    // The activity reads this view's text in initData to mask the number, so it must be bound
    // before initData runs.
    target.mPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'mPhoneNum'", TextView.class);
    target.mPrebook = finder.findRequiredViewAsType(source, R.id.btn_prebook, "field 'mPrebook'", Button.class);
    target.mMoreExplanation = finder.findRequiredViewAsType(source, R.id.tv_more_explanation, "field 'mMoreExplanation'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind(). The first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.mTitle = null;
    target.mPlus = null;
    target.mAmount = null;
    target.mSub = null;
    target.mSelectPhoneTime = null;
    target.mPhoneTime = null;
    target.mGender = null;
    target.mRelation = null;
    target.mAge = null;
    target.mPhoneNum = null;
    target.mPrebook = null;
    target.mMoreExplanation = null;

    // Releases the activity reference so the binding does not keep the screen alive.
    this.target = null;
  }
}
