/*
 * Looks up the holder's two TextViews by id when it is built and clears them on unbind.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class CommonConsultHolder_ViewBinding<T extends CommonConsultHolder> implements Unbinder {
  protected T target;

  public CommonConsultHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another view type, naming the field
    // in its message.
    target.mOrderTime = finder.findRequiredViewAsType(source, R.id.tv_makeOrderTime, "field 'mOrderTime'", TextView.class);
    target.mDocotrMessage = finder.findRequiredViewAsType(source, R.id.tv_doctorMessage, "field 'mDocotrMessage'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderTime = null;
    target.mDocotrMessage = null;

    this.target = null;
  }
}
