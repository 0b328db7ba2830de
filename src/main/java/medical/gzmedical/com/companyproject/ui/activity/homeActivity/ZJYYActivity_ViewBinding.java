/*
 * Fills the four view fields of ZJYYActivity from its layout and clears them on unbind. All
 * lookups happen in the constructor. Afterward unbind leaves the fields and target null, so a
 * second call throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class ZJYYActivity_ViewBinding<T extends ZJYYActivity> implements Unbinder {
  protected T target;

  public ZJYYActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given type. An absent id
    // fails with an error naming the field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", 
        TextView.class);
    target.mSelectAddress = finder.findRequiredViewAsType(source, R.id.rl_selectAddress, "field 'mSelectAddress'", 
        RelativeLayout.class);
    target.mSelectTime = finder.findRequiredViewAsType(source, R.id.rl_selectTime, "field 'mSelectTime'", 
        RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is null once unbind has run, so this check stops a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mSelectAddress = null;
    target.mSelectTime = null;

    this.target = null;
  }
}
