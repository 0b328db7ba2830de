/*
 * Looks up each of the activity's eleven view fields by its id in the given source and assigns it,
 * requiring that the view exists and has the declared type. unbind sets all eleven fields back to
 * null and drops the target, so the binding works once: after bind, one unbind call.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class NearbyHospitalActivity_ViewBinding<T extends NearbyHospitalActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the bindings as already cleared.
   */
  protected T target;

  public NearbyHospitalActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is the text ButterKnife puts in its error when the id is missing from
    // the source or the view has another type.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mLocation = finder.findRequiredViewAsType(source, R.id.ll_location, "field 'mLocation'", LinearLayout.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    target.mHospitalList = finder.findRequiredViewAsType(source, R.id.xrv_hospitalList, "field 'mHospitalList'", XRecyclerView.class);
    target.mOrder = finder.findRequiredViewAsType(source, R.id.rl_order, "field 'mOrder'", RelativeLayout.class);
    target.mFiltrate = finder.findRequiredViewAsType(source, R.id.rl_filtrate, "field 'mFiltrate'", RelativeLayout.class);
    target.mTVOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'mTVOrder'", TextView.class);
    target.mTVFiltrate = finder.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'mTVFiltrate'", TextView.class);
    target.mSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'mSearch'", RelativeLayout.class);
    target.mETSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mETSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mLocation = null;
    target.mAddress = null;
    target.mHospitalList = null;
    target.mOrder = null;
    target.mFiltrate = null;
    target.mTVOrder = null;
    target.mTVFiltrate = null;
    target.mSearch = null;
    target.mETSearch = null;

    this.target = null;
  }
}
