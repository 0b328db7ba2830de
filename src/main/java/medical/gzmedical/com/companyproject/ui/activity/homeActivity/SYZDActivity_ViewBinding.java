/*
 * Fills the view fields of an SYZDActivity from a view source and clears them again. The
 * constructor looks up each id through the Finder and stores the cast view straight into the
 * activity's fields. unbind sets each of those fields back to null and then drops the target, so a
 * binding can be unbound only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class SYZDActivity_ViewBinding<T extends SYZDActivity> implements Unbinder {
  /**
   * Activity whose fields were filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public SYZDActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing or the
    // view has another type, so the layout must hold every one of these eighteen ids.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mSwitch = finder.findRequiredViewAsType(source, R.id.tv_rightText, "field 'mSwitch'", TextView.class);
    target.mRecord = finder.findRequiredViewAsType(source, R.id.iv_record, "field 'mRecord'", ImageView.class);
    target.mArea = finder.findRequiredViewAsType(source, R.id.iv_Area, "field 'mArea'", ImageView.class);
    target.mMine = finder.findRequiredViewAsType(source, R.id.iv_mine, "field 'mMine'", ImageView.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.mv_maps, "field 'mapView'", MapView.class);
    target.mLocationPic = finder.findRequiredViewAsType(source, R.id.iv_locationPic, "field 'mLocationPic'", ImageView.class);
    target.mLL = finder.findRequiredViewAsType(source, R.id.ll_1, "field 'mLL'", LinearLayout.class);
    target.mMarkerImg = finder.findRequiredViewAsType(source, R.id.iv_markerImg, "field 'mMarkerImg'", ImageView.class);
    target.mHospitalName = finder.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'mHospitalName'", TextView.class);
    target.mToThere = finder.findRequiredViewAsType(source, R.id.ll_toThere, "field 'mToThere'", LinearLayout.class);
    target.mDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistance'", TextView.class);
    target.mHospitalAddress = finder.findRequiredViewAsType(source, R.id.tv_hospitalAddress, "field 'mHospitalAddress'", TextView.class);
    // Looked up without a type, so includeHospitalView stays a plain View and needs no cast.
    target.includeHospitalView = finder.findRequiredView(source, R.id.in_hospital, "field 'includeHospitalView'");
    target.mHospitalList = finder.findRequiredViewAsType(source, R.id.xrv_hospitalList, "field 'mHospitalList'", XRecyclerView.class);
    target.mOrder = finder.findRequiredViewAsType(source, R.id.btn_order, "field 'mOrder'", Button.class);
    target.mFiltrate = finder.findRequiredViewAsType(source, R.id.btn_filtrate, "field 'mFiltrate'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its references to these views.
    target.mBack = null;
    target.mTitle = null;
    target.mSwitch = null;
    target.mRecord = null;
    target.mArea = null;
    target.mMine = null;
    target.mapView = null;
    target.mLocationPic = null;
    target.mLL = null;
    target.mMarkerImg = null;
    target.mHospitalName = null;
    target.mToThere = null;
    target.mDistance = null;
    target.mHospitalAddress = null;
    target.includeHospitalView = null;
    target.mHospitalList = null;
    target.mOrder = null;
    target.mFiltrate = null;

    // Clearing target last marks this binding as spent for the check above.
    this.target = null;
  }
}
