/*
 * Sets PaySuccessfulActivity's back arrow, title and home button from a view tree by id, and nulls
 * them again in unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class PaySuccessfulActivity_ViewBinding<T extends PaySuccessfulActivity> implements Unbinder {
  protected T target;

  public PaySuccessfulActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws on a missing id or on a view of another class, so a layout
    // without these views fails here rather than leaving a null field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mBackHome = finder.findRequiredViewAsType(source, R.id.btn_backHome, "field 'mBackHome'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws and each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mBackHome = null;

    this.target = null;
  }
}
