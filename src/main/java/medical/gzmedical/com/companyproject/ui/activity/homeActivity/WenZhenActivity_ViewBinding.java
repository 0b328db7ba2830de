/*
 * Binds WenZhenActivity's back image (exist), title (top_title) and main button (button3) into its
 * fields on construction, and fails if any of these views is missing or has the wrong type. On
 * unbind it clears those fields and drops the target, so a second unbind throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class WenZhenActivity_ViewBinding<T extends WenZhenActivity> implements Unbinder {
  protected T target;

  public WenZhenActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.pay_button = finder.findRequiredViewAsType(source, R.id.button3, "field 'pay_button'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.pay_button = null;

    this.target = null;
  }
}
