/*
 * Fills and clears the @BindView fields of CommitPersonalMessageActivity. The constructor looks up
 * each view id in source through the finder and assigns it to the matching field; unbind sets
 * every field back to null and drops the target. The ids here must match both the layout and the
 * annotations in the activity.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;

public class CommitPersonalMessageActivity_ViewBinding<T extends CommitPersonalMessageActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is missing from source or its view is not of the given
   * class, and the quoted field name tells which binding failed.
   */
  public CommitPersonalMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mHeadImg = finder.findRequiredViewAsType(source, R.id.rl_headImg, "field 'mHeadImg'", RelativeLayout.class);
    target.mCivHeadImg = finder.findRequiredViewAsType(source, R.id.civ_headImg, "field 'mCivHeadImg'", CircleImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'mMan'", RadioButton.class);
    target.mWoman = finder.findRequiredViewAsType(source, R.id.rb_woman, "field 'mWoman'", RadioButton.class);
    target.mSelectBirthday = finder.findRequiredViewAsType(source, R.id.rl_selectBirthday, "field 'mSelectBirthday'", RelativeLayout.class);
    target.mETSelectBirthday = finder.findRequiredViewAsType(source, R.id.et_selectBirthday, "field 'mETSelectBirthday'", EditText.class);
    target.mWeight = finder.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", EditText.class);
    target.mHeight = finder.findRequiredViewAsType(source, R.id.et_height, "field 'mHeight'", EditText.class);
    target.mFatMass = finder.findRequiredViewAsType(source, R.id.et_fatMass, "field 'mFatMass'", EditText.class);
    target.mBloodPresure = finder.findRequiredViewAsType(source, R.id.et_bloodPresure, "field 'mBloodPresure'", EditText.class);
    target.mDiseaseHistoty = finder.findRequiredViewAsType(source, R.id.et_diseaseHistory, "field 'mDiseaseHistoty'", EditText.class);
    target.mAllergy = finder.findRequiredViewAsType(source, R.id.et_allergy, "field 'mAllergy'", EditText.class);
    target.mSetDefault = finder.findRequiredViewAsType(source, R.id.cb_setDefault, "field 'mSetDefault'", CheckBox.class);
    target.mCommit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'mCommit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mHeadImg = null;
    target.mCivHeadImg = null;
    target.mName = null;
    target.mMan = null;
    target.mWoman = null;
    target.mSelectBirthday = null;
    target.mETSelectBirthday = null;
    target.mWeight = null;
    target.mHeight = null;
    target.mFatMass = null;
    target.mBloodPresure = null;
    target.mDiseaseHistoty = null;
    target.mAllergy = null;
    target.mSetDefault = null;
    target.mCommit = null;

    // Cleared last, after the fields, so the guard above catches any repeated call.
    this.target = null;
  }
}
