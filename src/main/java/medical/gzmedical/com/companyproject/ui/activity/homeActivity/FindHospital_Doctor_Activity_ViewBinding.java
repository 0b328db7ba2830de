/*
 * Fills the six view fields of a FindHospital_Doctor_Activity at construction by looking each one
 * up through the Finder by resource id and expected type, and sets them back to null in unbind.
 * The target reference is kept so unbind reaches the same object; unbind then nulls it, so a
 * second call throws instead of doing nothing. Each description string names the field, which the
 * Finder uses in its error message when a required view is missing or has another type.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;

/**
 * Simple {@link Unbinder} for {@link FindHospital_Doctor_Activity}.
 */
public class FindHospital_Doctor_Activity_ViewBinding<T extends FindHospital_Doctor_Activity>
    implements Unbinder {
  protected T target;

  public FindHospital_Doctor_Activity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field names and view ids differ, such as mBack from R.id.exist and mStartHospital from
    // R.id.xrv_starHospital, so a layout change must update the id here.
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
