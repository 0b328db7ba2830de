/*
 * Copies views from the inflated layout into the five @BindView fields of
 * SearchAllStationActivity, and clears them again on unbind. Each lookup requires the view to
 * exist with the stated type, and the quoted field name labels the failure if it does not.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class SearchAllStationActivity_ViewBinding<T extends SearchAllStationActivity> implements Unbinder {
  protected T target;

  public SearchAllStationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRgSearch = finder.findRequiredViewAsType(source, R.id.rg_search, "field 'mRgSearch'", RadioGroup.class);
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mSearch = finder.findRequiredViewAsType(source, R.id.iv_allStationSearch, "field 'mSearch'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRgSearch = null;
    target.mEtSearch = null;
    target.mSearch = null;

    // Dropping the target makes the null check above trip on any later unbind.
    this.target = null;
  }
}
