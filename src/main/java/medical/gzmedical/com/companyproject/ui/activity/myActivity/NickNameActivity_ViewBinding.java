/*
 * Fills NickNameActivity's back button, title, nickname field and save button by looking up views
 * by id in the bound source. Each lookup requires the view to exist with the given type. unbind
 * sets all four fields to null again.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class NickNameActivity_ViewBinding<T extends NickNameActivity> implements Unbinder {
  protected T target;

  public NickNameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mNickname = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickname'", EditText.class);
    target.mSave = finder.findRequiredViewAsType(source, R.id.btn_save3, "field 'mSave'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mNickname = null;
    target.mSave = null;

    this.target = null;
  }
}
