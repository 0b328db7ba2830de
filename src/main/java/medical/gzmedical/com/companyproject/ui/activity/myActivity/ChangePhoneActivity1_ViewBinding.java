/*
 * Binds the six views of a ChangePhoneActivity1 into its fields by resource id and clears them on
 * unbind, which is allowed only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class ChangePhoneActivity1_ViewBinding<T extends ChangePhoneActivity1> implements Unbinder {
  protected T target;

  public ChangePhoneActivity1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view type makes findRequiredViewAsType throw with the quoted field
    // name, so all six ids must be present with these types.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'mPhoneNum'", EditText.class);
    target.mCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    target.mSend = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'mSend'", Button.class);
    target.mNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'mNext'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is nulled last in unbind, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mPhoneNum = null;
    target.mCode = null;
    target.mSend = null;
    target.mNext = null;

    this.target = null;
  }
}
