/*
 * Fills the question screen's back, title, list and search view fields from source by id, and
 * clears them again on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class IllnessAboutQuestionActivity_ViewBinding<T extends IllnessAboutQuestionActivity> implements Unbinder {
  protected T target;

  public IllnessAboutQuestionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mIllnessAbout = finder.findRequiredViewAsType(source, R.id.lv_illnessAbout, "field 'mIllnessAbout'", ListView.class);
    // The search icon is required too, even though the activity only makes it visible afterwards.
    // A layout without iv_search fails at bind time.
    target.mSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mIllnessAbout = null;
    target.mSearch = null;

    this.target = null;
  }
}
