/*
 * Assigns QYOnlineHolder's view fields from the inflated row and clears them again on unbind. The
 * constructor looks up each field by its layout id. findRequiredViewAsType throws when a view is
 * absent or of the wrong class, and the quoted field description goes into that message. unbind
 * nulls every field and then the target, so a second call throws.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;

public class QYOnlineHolder_ViewBinding<T extends QYOnlineHolder> implements Unbinder {
  protected T target;

  public QYOnlineHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Ids must exist in item_mjqy_doctor, the layout QYOnlineHolder inflates before binding; e.g.
    // btn_freeConsult becomes the consult button.
    target.mHeadView = finder.findRequiredViewAsType(source, R.id.civ_doctorHeadView, "field 'mHeadView'", CircleImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'mName'", TextView.class);
    target.mPosition = finder.findRequiredViewAsType(source, R.id.tv_position, "field 'mPosition'", TextView.class);
    target.mHospital = finder.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mHospital'", TextView.class);
    target.mGoodAt = finder.findRequiredViewAsType(source, R.id.tv_goodat, "field 'mGoodAt'", TextView.class);
    target.mConsult = finder.findRequiredViewAsType(source, R.id.btn_freeConsult, "field 'mConsult'", Button.class);
    target.mPercentage = finder.findRequiredViewAsType(source, R.id.tv_percentage, "field 'mPercentage'", TextView.class);
    target.mPercentage2 = finder.findRequiredViewAsType(source, R.id.tv_percentage2, "field 'mPercentage2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mName = null;
    target.mPosition = null;
    target.mHospital = null;
    target.mGoodAt = null;
    target.mConsult = null;
    target.mPercentage = null;
    target.mPercentage2 = null;

    // Dropping the target also releases this binding's reference to the holder.
    this.target = null;
  }
}
