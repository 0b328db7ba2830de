/*
 * Sets the seven @BindView fields of FindByDiseaseHospitalActivity and clears them again. The
 * constructor looks up each id in source with findRequiredViewAsType, passing the field name for
 * its error message and the class the view must have, so the activity can use these fields only
 * after it has run. unbind sets all seven fields and then target to null; a second unbind finds
 * target null and throws IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class FindByDiseaseHospitalActivity_ViewBinding<T extends FindByDiseaseHospitalActivity> implements Unbinder {
  protected T target;

  public FindByDiseaseHospitalActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mHospitalList = finder.findRequiredViewAsType(source, R.id.xrv_hospitalList, "field 'mHospitalList'", XRecyclerView.class);
    target.mOrder = finder.findRequiredViewAsType(source, R.id.rl_order, "field 'mOrder'", RelativeLayout.class);
    target.mArea = finder.findRequiredViewAsType(source, R.id.rl_area, "field 'mArea'", RelativeLayout.class);
    target.mTVOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'mTVOrder'", TextView.class);
    target.mTVArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'mTVArea'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so this check turns a repeated unbind into
    // an explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mHospitalList = null;
    target.mOrder = null;
    target.mArea = null;
    target.mTVOrder = null;
    target.mTVArea = null;

    this.target = null;
  }
}
