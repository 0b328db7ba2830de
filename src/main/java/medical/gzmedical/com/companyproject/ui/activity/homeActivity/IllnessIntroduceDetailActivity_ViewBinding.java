/*
 * Binds the detail screen's back, title and share views by id into the activity, and clears them
 * on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class IllnessIntroduceDetailActivity_ViewBinding<T extends IllnessIntroduceDetailActivity> implements Unbinder {
  protected T target;

  public IllnessIntroduceDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A view missing from source or of the wrong type throws here, with the field name in the
    // message.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mShare = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'mShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mShare = null;

    this.target = null;
  }
}
