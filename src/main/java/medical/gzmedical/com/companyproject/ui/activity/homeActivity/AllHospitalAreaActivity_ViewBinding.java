/*
 * Binds the back icon, title and city list view of AllHospitalAreaActivity's layout into its
 * fields, and nulls them again on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class AllHospitalAreaActivity_ViewBinding<T extends AllHospitalAreaActivity> implements Unbinder {
  protected T target;

  public AllHospitalAreaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or holds a different
    // view type there.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mAllHospitalAreaList = finder.findRequiredViewAsType(source, R.id.lv_allHospitalAreaList, "field 'mAllHospitalAreaList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the final step clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mAllHospitalAreaList = null;

    this.target = null;
  }
}
