/*
 * Fills and clears the view fields of a MarksActivity. The constructor looks up each layout id in
 * source through the finder, requires a view of the stated type, and assigns it straight into the
 * activity's package-private fields. unbind nulls those fields and the held target, so a second
 * unbind call throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class MarksActivity_ViewBinding<T extends MarksActivity> implements Unbinder {
  protected T target;

  public MarksActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name identifies it in that error.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRightText = finder.findRequiredViewAsType(source, R.id.tv_rightText, "field 'mRightText'", TextView.class);
    target.mMarks = finder.findRequiredViewAsType(source, R.id.et_marks, "field 'mMarks'", EditText.class);
    target.mPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'mPhoneNum'", EditText.class);
    target.mCompany = finder.findRequiredViewAsType(source, R.id.et_company, "field 'mCompany'", EditText.class);
    target.mPosition = finder.findRequiredViewAsType(source, R.id.et_position, "field 'mPosition'", EditText.class);
    target.mFriendAddress = finder.findRequiredViewAsType(source, R.id.et_friendAddress, "field 'mFriendAddress'", EditText.class);
    target.mDescription = finder.findRequiredViewAsType(source, R.id.et_description, "field 'mDescription'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mMarks = null;
    target.mPhoneNum = null;
    target.mCompany = null;
    target.mPosition = null;
    target.mFriendAddress = null;
    target.mDescription = null;

    // Dropping the target last lets the activity be released and marks this binding as spent.
    this.target = null;
  }
}
