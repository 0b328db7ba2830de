/*
 * Ties SetPayPassword's six widget fields to views in its layout and releases them later. The
 * constructor looks up each view by id and type and writes it straight into the activity's
 * package-visible fields. unbind sets those fields and its own target back to null.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class SetPayPassword_ViewBinding<T extends SetPayPassword> implements Unbinder {
  protected T target;

  public SetPayPassword_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mOriginalPassword = finder.findRequiredViewAsType(source, R.id.et_originalPassword, "field 'mOriginalPassword'", EditText.class);
    target.mNewPassword = finder.findRequiredViewAsType(source, R.id.et_newPassword, "field 'mNewPassword'", EditText.class);
    target.mRepeatePassword = finder.findRequiredViewAsType(source, R.id.et_repeatePassword, "field 'mRepeatePassword'", EditText.class);
    target.mCommit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'mCommit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mOriginalPassword = null;
    target.mNewPassword = null;
    target.mRepeatePassword = null;
    target.mCommit = null;

    this.target = null;
  }
}
