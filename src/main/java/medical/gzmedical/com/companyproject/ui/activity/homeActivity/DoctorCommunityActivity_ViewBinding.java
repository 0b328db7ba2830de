/*
 * Fills the three @BindView fields of DoctorCommunityActivity when constructed and nulls them on
 * unbind. mSearch is not among them, because the activity sets it itself.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class DoctorCommunityActivity_ViewBinding<T extends DoctorCommunityActivity> implements Unbinder {
  protected T target;

  public DoctorCommunityActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // ButterKnife throws if an id is absent or has another type. The quoted text names the field
    // in that error.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mLvNews = finder.findRequiredViewAsType(source, R.id.lv_news, "field 'mLvNews'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Binding can be cleared once. A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mLvNews = null;

    this.target = null;
  }
}
