/*
 * Copies views from the inflated layout into the four @BindView fields of SearchAllDoctorActivity,
 * and clears them again on unbind. Each lookup requires the view to exist with the stated type,
 * and the quoted field name labels the failure if it does not.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView6;
import medical.gzmedical.com.companyproject.ui.view.smoothListView.SmoothListView;

public class SearchAllDoctorActivity_ViewBinding<T extends SearchAllDoctorActivity> implements Unbinder {
  protected T target;

  public SearchAllDoctorActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.smoothListView = finder.findRequiredViewAsType(source, R.id.listView, "field 'smoothListView'", SmoothListView.class);
    target.realFilterView = finder.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", FilterView6.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.smoothListView = null;
    target.realFilterView = null;

    // Dropping the target makes the null check above trip on any later unbind.
    this.target = null;
  }
}
