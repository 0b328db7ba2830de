/*
 * Looks up the six row views of a FollowDoctorHolder by id and assigns them to its fields, then
 * sets them to null again on unbind. findRequiredViewAsType fails when an id is missing from the
 * inflated layout or the view has another type, so the item layout must contain every id used
 * here.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;

public class FollowDoctorHolder_ViewBinding<T extends FollowDoctorHolder> implements Unbinder {
  protected T target;

  public FollowDoctorHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mHeadImg = finder.findRequiredViewAsType(source, R.id.civ_headimg, "field 'mHeadImg'", CircleImageView.class);
    target.mDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'mDoctorName'", TextView.class);
    target.mPosition = finder.findRequiredViewAsType(source, R.id.tv_position, "field 'mPosition'", TextView.class);
    target.mGoodAt = finder.findRequiredViewAsType(source, R.id.tv_beGoodAt, "field 'mGoodAt'", TextView.class);
    target.mCommunity = finder.findRequiredViewAsType(source, R.id.btn_community, "field 'mCommunity'", TextView.class);
    target.mCancleFollow = finder.findRequiredViewAsType(source, R.id.btn_cancelFollow, "field 'mCancleFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadImg = null;
    target.mDoctorName = null;
    target.mPosition = null;
    target.mGoodAt = null;
    target.mCommunity = null;
    target.mCancleFollow = null;

    // Dropping the holder reference marks this binding as cleared.
    this.target = null;
  }
}
