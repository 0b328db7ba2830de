/*
 * Assigns each view field of DoCommentActivity from the inflated layout by id, and clears those
 * fields again on unbind. The constructor runs inside ButterKnife.bind, so the activity's fields
 * are set once the bind call in initSuccessView returns. unbind nulls the same twelve fields, then
 * drops the target reference.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.MyEditText;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;

public class DoCommentActivity_ViewBinding<T extends DoCommentActivity> implements Unbinder {
  protected T target;

  public DoCommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error. The ids exit and bt_commitComment are
    // the same ones the activity's onClick switches on.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mHospitalLevel = finder.findRequiredViewAsType(source, R.id.rt_hospitalLevel, "field 'mHospitalLevel'", RatingBar.class);
    target.mServiceLevel = finder.findRequiredViewAsType(source, R.id.rt_serviceLevel, "field 'mServiceLevel'", RatingBar.class);
    target.mDiseaseName = finder.findRequiredViewAsType(source, R.id.et_diseaseName, "field 'mDiseaseName'", EditText.class);
    target.mMedicine = finder.findRequiredViewAsType(source, R.id.cb_medicine, "field 'mMedicine'", CheckBox.class);
    target.mSurgery = finder.findRequiredViewAsType(source, R.id.cb_surgery, "field 'mSurgery'", CheckBox.class);
    target.mNone = finder.findRequiredViewAsType(source, R.id.cb_none, "field 'mNone'", CheckBox.class);
    target.mOther = finder.findRequiredViewAsType(source, R.id.cb_other, "field 'mOther'", CheckBox.class);
    target.mCommentContent = finder.findRequiredViewAsType(source, R.id.met_commentContent, "field 'mCommentContent'", MyEditText.class);
    target.myGridView = finder.findRequiredViewAsType(source, R.id.gv_uploadImg, "field 'myGridView'", MyGridView.class);
    target.mCommitComment = finder.findRequiredViewAsType(source, R.id.bt_commitComment, "field 'mCommitComment'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mHospitalLevel = null;
    target.mServiceLevel = null;
    target.mDiseaseName = null;
    target.mMedicine = null;
    target.mSurgery = null;
    target.mNone = null;
    target.mOther = null;
    target.mCommentContent = null;
    target.myGridView = null;
    target.mCommitComment = null;

    this.target = null;
  }
}
