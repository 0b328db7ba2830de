/*
 * Binds the seventeen views ImgTxtConsultActivity uses, from the header controls to the payment
 * panels, and clears them on unbind. Every lookup goes through findRequiredViewAsType, which fails
 * at bind time if an id is absent or the view is not of the stated class. The layout and these
 * field types must therefore change together. The quoted field names are the labels used in those
 * failure messages.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.SwitchView;

public class ImgTxtConsultActivity_ViewBinding<T extends ImgTxtConsultActivity> implements Unbinder {
  protected T target;

  public ImgTxtConsultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // R.id.exist is the back-icon id; the activity's onClick switches on this same id to finish
    // the screen.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'mMore'", ImageView.class);
    // CircleImageView and SwitchView are the project's own view classes, so the layout must
    // declare these classes or subclasses of them for the type check to pass.
    target.mDoctorImg = finder.findRequiredViewAsType(source, R.id.civ_doctorImg, "field 'mDoctorImg'", CircleImageView.class);
    target.mQuestionContent = finder.findRequiredViewAsType(source, R.id.et_questionContent, "field 'mQuestionContent'", EditText.class);
    target.mPayForConsult = finder.findRequiredViewAsType(source, R.id.rl_payForConsult, "field 'mPayForConsult'", RelativeLayout.class);
    target.mFreeConsult = finder.findRequiredViewAsType(source, R.id.rl_freeConsult, "field 'mFreeConsult'", RelativeLayout.class);
    target.mPayWay1 = finder.findRequiredViewAsType(source, R.id.rb_payWay1, "field 'mPayWay1'", RadioButton.class);
    target.mPayWay2 = finder.findRequiredViewAsType(source, R.id.rb_payWay2, "field 'mPayWay2'", RadioButton.class);
    target.mBalance = finder.findRequiredViewAsType(source, R.id.tv_Balance, "field 'mBalance'", TextView.class);
    // The activity's switch listener toggles mSelectPayWay and mPayForTreat together, so all three
    // of these fields must bind before initListener runs.
    target.mOpenBalancePay = finder.findRequiredViewAsType(source, R.id.sw_openBalancePay, "field 'mOpenBalancePay'", SwitchView.class);
    target.mSelectPayWay = finder.findRequiredViewAsType(source, R.id.ll_selectPayWay, "field 'mSelectPayWay'", LinearLayout.class);
    target.mWechat = finder.findRequiredViewAsType(source, R.id.rl_wechat, "field 'mWechat'", RelativeLayout.class);
    target.mAlipay = finder.findRequiredViewAsType(source, R.id.rl_alipay, "field 'mAlipay'", RelativeLayout.class);
    target.mUnionpay = finder.findRequiredViewAsType(source, R.id.rl_unionpay, "field 'mUnionpay'", RelativeLayout.class);
    target.mPayForTreat = finder.findRequiredViewAsType(source, R.id.ll_payForTreat, "field 'mPayForTreat'", LinearLayout.class);
    // This button is the only view in the payment panel with its own case in the activity's
    // onClick.
    target.mBTPayForTreat = finder.findRequiredViewAsType(source, R.id.bt_payForTreat, "field 'mBTPayForTreat'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of silently succeeding, because the first call leaves
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the activity no longer holds references to its views once unbound.
    target.mBack = null;
    target.mTitle = null;
    target.mMore = null;
    target.mDoctorImg = null;
    target.mQuestionContent = null;
    target.mPayForConsult = null;
    target.mFreeConsult = null;
    target.mPayWay1 = null;
    target.mPayWay2 = null;
    target.mBalance = null;
    target.mOpenBalancePay = null;
    target.mSelectPayWay = null;
    target.mWechat = null;
    target.mAlipay = null;
    target.mUnionpay = null;
    target.mPayForTreat = null;
    target.mBTPayForTreat = null;

    // Clearing target last makes any later unbind fail the check above.
    this.target = null;
  }
}
