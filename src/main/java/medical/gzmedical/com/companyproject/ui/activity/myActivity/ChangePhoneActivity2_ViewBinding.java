/*
 * Wires the phone-change screen's back icon, title, phone input and save button into the target
 * activity's fields by resource id, and unbind sets them back to null. Each lookup is required, so
 * a layout without one of these ids, or with a view of another type, fails during binding instead
 * of leaving a null field.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class ChangePhoneActivity2_ViewBinding<T extends ChangePhoneActivity2> implements Unbinder {
  protected T target;

  public ChangePhoneActivity2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'mPhoneNum'", EditText.class);
    target.mSave = finder.findRequiredViewAsType(source, R.id.btn_save2, "field 'mSave'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The last step of the first unbind sets target to null, so a second call lands here and
    // throws; each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mPhoneNum = null;
    target.mSave = null;

    this.target = null;
  }
}
