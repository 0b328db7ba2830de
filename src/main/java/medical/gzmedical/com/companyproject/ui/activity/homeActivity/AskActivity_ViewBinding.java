/*
 * Fills AskActivity's view fields by looking up each id in the source view and casting the result
 * to the field's type. The constructor does every lookup at once. unbind sets each field back to
 * null and then drops the target, so a binding can be cleared only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;

public class AskActivity_ViewBinding<T extends AskActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws an exception naming the field when an id is absent or has the
   * wrong type, so the layout must contain all fourteen views.
   */
  public AskActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // R.id.exist is the back button that AskActivity.onClick matches in order to finish.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mKeshi = finder.findRequiredViewAsType(source, R.id.tv_keshi, "field 'mKeshi'", TextView.class);
    target.mConsultant = finder.findRequiredViewAsType(source, R.id.rl_consultant, "field 'mConsultant'", RelativeLayout.class);
    target.mForWho = finder.findRequiredViewAsType(source, R.id.tv_forWho, "field 'mForWho'", TextView.class);
    target.mDepartment = finder.findRequiredViewAsType(source, R.id.rl_department, "field 'mDepartment'", RelativeLayout.class);
    // The flow layout holds the symptom tags whose clicks and selections AskActivity listens to.
    target.mFlowLayout = finder.findRequiredViewAsType(source, R.id.fl_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mRgGroup = finder.findRequiredViewAsType(source, R.id.rg_allergic_history, "field 'mRgGroup'", RadioGroup.class);
    target.mNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'mNext'", Button.class);
    target.mSymptom = finder.findRequiredViewAsType(source, R.id.et_symptom, "field 'mSymptom'", EditText.class);
    target.mMedicalHistory = finder.findRequiredViewAsType(source, R.id.et_medical_history, "field 'mMedicalHistory'", EditText.class);
    target.mAddTag = finder.findRequiredViewAsType(source, R.id.ll_addTag, "field 'mAddTag'", LinearLayout.class);
    target.mTAG = finder.findRequiredViewAsType(source, R.id.et_tag, "field 'mTAG'", EditText.class);
    target.mBtnAddTag = finder.findRequiredViewAsType(source, R.id.btn_addTag, "field 'mBtnAddTag'", Button.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mKeshi = null;
    target.mConsultant = null;
    target.mForWho = null;
    target.mDepartment = null;
    target.mFlowLayout = null;
    target.mRgGroup = null;
    target.mNext = null;
    target.mSymptom = null;
    target.mMedicalHistory = null;
    target.mAddTag = null;
    target.mTAG = null;
    target.mBtnAddTag = null;

    // Dropping the target last lets the null check above catch repeated calls.
    this.target = null;
  }
}
