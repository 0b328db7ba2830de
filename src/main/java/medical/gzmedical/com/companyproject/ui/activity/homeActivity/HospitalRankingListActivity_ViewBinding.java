/*
 * Binds the ranking screen's back button, title and XRecyclerView by id into the activity, and
 * nulls them on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class HospitalRankingListActivity_ViewBinding<T extends HospitalRankingListActivity> implements Unbinder {
  protected T target;

  public HospitalRankingListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The back button is looked up under the exist id; a missing or wrongly typed view throws
    // here, naming the field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mHospitalRankingList = finder.findRequiredViewAsType(source, R.id.xrv_ranking_List, "field 'mHospitalRankingList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mHospitalRankingList = null;

    this.target = null;
  }
}
