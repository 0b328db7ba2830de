/*
 * Fills the back image, the title text and the detail text of a DiseaseIntroduceActivity from the
 * given source. unbind nulls those three fields and then its reference to the activity, so a
 * repeated unbind throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class DiseaseIntroduceActivity_ViewBinding<T extends DiseaseIntroduceActivity> implements Unbinder {
  protected T target;

  public DiseaseIntroduceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    // mDetail is bound to tv_detail2; initData writes either the intent text or the placeholder
    // into it.
    target.mDetail = finder.findRequiredViewAsType(source, R.id.tv_detail2, "field 'mDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mDetail = null;

    this.target = null;
  }
}
