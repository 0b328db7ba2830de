/*
 * Connects the six view fields of ModifyPasswordActivity to views in the bound layout by resource
 * id: the back icon, the title, three password inputs and the submit button. Each lookup is
 * required and typed, so in ButterKnife a missing view or a view of another type throws during
 * binding. unbind sets all six fields to null and then drops the target, so it can run
 * successfully only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Runs when ModifyPasswordActivity calls ButterKnife.bind, so the fields are filled before the
   * activity sets the title or attaches click listeners.
   */
  public ModifyPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mOldPassword = finder.findRequiredViewAsType(source, R.id.et_old_password, "field 'mOldPassword'", EditText.class);
    target.mNewPassword = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPassword'", EditText.class);
    target.mNewPasswordAgain = finder.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'mNewPasswordAgain'", EditText.class);
    target.mSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind fails here instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mNewPasswordAgain = null;
    target.mSubmit = null;

    this.target = null;
  }
}
