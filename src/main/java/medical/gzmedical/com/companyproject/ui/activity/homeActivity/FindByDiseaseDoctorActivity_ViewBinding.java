/*
 * Fills the doctor-list activity's bar, title and list fields by looking each view up by id in the
 * given source and casting it to its widget type. The search box and header texts are not bound
 * here, because the activity finds them itself. unbind nulls every field set here and drops the
 * target, so calling it twice throws IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class FindByDiseaseDoctorActivity_ViewBinding<T extends FindByDiseaseDoctorActivity> implements Unbinder {
  protected T target;

  public FindByDiseaseDoctorActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is missing from the source, and names the field in the
    // failure.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mDoctorList = finder.findRequiredViewAsType(source, R.id.xrv_doctorList, "field 'mDoctorList'", XRecyclerView.class);
    target.mOrder = finder.findRequiredViewAsType(source, R.id.rl_order, "field 'mOrder'", RelativeLayout.class);
    target.mArea = finder.findRequiredViewAsType(source, R.id.rl_area, "field 'mArea'", RelativeLayout.class);
    target.mFiltrate = finder.findRequiredViewAsType(source, R.id.rl_filtrate, "field 'mFiltrate'", RelativeLayout.class);
    target.mTVOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'mTVOrder'", TextView.class);
    target.mTVArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'mTVArea'", TextView.class);
    target.mTVFiltrate = finder.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'mTVFiltrate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mDoctorList = null;
    target.mOrder = null;
    target.mArea = null;
    target.mFiltrate = null;
    target.mTVOrder = null;
    target.mTVArea = null;
    target.mTVFiltrate = null;

    this.target = null;
  }
}
