/*
 * Finds the four views of EditContentActivity by id in source and stores them in the activity's
 * fields; unbind later sets those fields to null and releases the target.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class EditContentActivity_ViewBinding<T extends EditContentActivity> implements Unbinder {
  protected T target;

  public EditContentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find a view of the given type; the quoted field name labels the error
    // raised when a view is missing.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRightText = finder.findRequiredViewAsType(source, R.id.tv_rightText, "field 'mRightText'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mContent = null;

    this.target = null;
  }
}
