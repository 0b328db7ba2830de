/*
 * Assigns SeekForDoctorHolder's view fields from the inflated row and clears them on unbind. Each
 * lookup through findRequiredViewAsType throws when the id is missing or the view has the wrong
 * class, and the quoted field description goes into that message. unbind nulls the fields and then
 * the target, so calling it twice throws.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;

public class SeekForDoctorHolder_ViewBinding<T extends SeekForDoctorHolder> implements Unbinder {
  protected T target;

  public SeekForDoctorHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Looked up in item_seek_for_doctor. tv_doctorName, civ_doctorHeadView and tv_position share
    // their ids with the consult row's layout, while the hospital and specialty ids differ in name
    // and case.
    target.mDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'mDoctorName'", TextView.class);
    target.mHeadView = finder.findRequiredViewAsType(source, R.id.civ_doctorHeadView, "field 'mHeadView'", CircleImageView.class);
    target.mPosition = finder.findRequiredViewAsType(source, R.id.tv_position, "field 'mPosition'", TextView.class);
    target.mHospitalName = finder.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'mHospitalName'", TextView.class);
    target.mGoodAt = finder.findRequiredViewAsType(source, R.id.tv_goodAt, "field 'mGoodAt'", TextView.class);
    target.mByMessage = finder.findRequiredViewAsType(source, R.id.rl_byMessage, "field 'mByMessage'", RelativeLayout.class);
    target.mByPhone = finder.findRequiredViewAsType(source, R.id.rl_byPhone, "field 'mByPhone'", RelativeLayout.class);
    target.mByVidio = finder.findRequiredViewAsType(source, R.id.rl_byVidio, "field 'mByVidio'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDoctorName = null;
    target.mHeadView = null;
    target.mPosition = null;
    target.mHospitalName = null;
    target.mGoodAt = null;
    target.mByMessage = null;
    target.mByPhone = null;
    target.mByVidio = null;

    this.target = null;
  }
}
