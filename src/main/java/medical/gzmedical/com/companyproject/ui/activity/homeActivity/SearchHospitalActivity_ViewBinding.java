/*
 * Fills the five @BindView fields of SearchHospitalActivity from the given source, casting each
 * view to its field type, then nulls them on unbind. The stored target reference marks whether the
 * bindings are still live.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView5;

/**
 * <p>Auto-generated view binding for {@link SearchHospitalActivity}.</p>
 */
public class SearchHospitalActivity_ViewBinding<T extends SearchHospitalActivity>
    implements Unbinder {
  protected T target;

  public SearchHospitalActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a different view type throws an exception naming
    // the field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mChangeLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'mChangeLocation'", TextView.class);
    target.mHospital = finder.findRequiredViewAsType(source, R.id.xl_hospital, "field 'mHospital'", XListView.class);
    target.realFilterView = finder.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", FilterView5.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mChangeLocation = null;
    target.mHospital = null;
    target.realFilterView = null;

    this.target = null;
  }
}
