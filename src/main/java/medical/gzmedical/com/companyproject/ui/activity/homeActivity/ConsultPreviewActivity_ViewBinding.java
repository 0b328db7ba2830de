/*
 * Fills the back image, the title text and the supplement button of a ConsultPreviewActivity from
 * the given source, using the listed ids. unbind nulls those three fields and then the held
 * activity reference, so a second unbind throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class ConsultPreviewActivity_ViewBinding<T extends ConsultPreviewActivity> implements Unbinder {
  protected T target;

  public ConsultPreviewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mSupplement = finder.findRequiredViewAsType(source, R.id.btn_supplement, "field 'mSupplement'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mSupplement = null;

    // Clearing this reference last is what makes the null check above work.
    this.target = null;
  }
}
