/*
 * Sets the six @BindView fields of FindHospitalActivity and clears them again. The constructor
 * looks up each id in source with findRequiredViewAsType, passing the field name for its error
 * message and the class the view must have, so the activity can use these fields only after it has
 * run. unbind sets all six fields and then target to null; a second unbind finds target null and
 * throws IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;

public class FindHospitalActivity_ViewBinding<T extends FindHospitalActivity> implements Unbinder {
  protected T target;

  public FindHospitalActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRankingType = finder.findRequiredViewAsType(source, R.id.gv_rankingType, "field 'mRankingType'", MyGridView.class);
    target.mStartHospital = finder.findRequiredViewAsType(source, R.id.xrv_starHospital, "field 'mStartHospital'", XRecyclerView.class);
    target.mFindByDisease = finder.findRequiredViewAsType(source, R.id.iv_findByDisease, "field 'mFindByDisease'", ImageView.class);
    target.mFindByHospital = finder.findRequiredViewAsType(source, R.id.iv_findByHospital, "field 'mFindByHospital'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so this check turns a repeated unbind into
    // an explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRankingType = null;
    target.mStartHospital = null;
    target.mFindByDisease = null;
    target.mFindByHospital = null;

    this.target = null;
  }
}
