/*
 * Finds five views of ImgTxtConsultDetailActivity by id and assigns them to its fields, then nulls
 * them on unbind. An id missing from the layout, or a view of another class, makes the constructor
 * fail at bind time. The activity's onClick switches on these same ids.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class ImgTxtConsultDetailActivity_ViewBinding<T extends ImgTxtConsultDetailActivity> implements Unbinder {
  protected T target;

  public ImgTxtConsultDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mPreview = finder.findRequiredViewAsType(source, R.id.rl_preview, "field 'mPreview'", RelativeLayout.class);
    target.mCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancel'", Button.class);
    target.mToMainActivity = finder.findRequiredViewAsType(source, R.id.btn_toMainActivity, "field 'mToMainActivity'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mPreview = null;
    target.mCancel = null;
    target.mToMainActivity = null;

    this.target = null;
  }
}
