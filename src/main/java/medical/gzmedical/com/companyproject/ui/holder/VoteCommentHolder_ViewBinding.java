/*
 * Binds the two rating bars and two text views of a VoteCommentHolder by id from a source object
 * and releases them on unbind. After one unbind the binding is spent, and a repeat call throws.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class VoteCommentHolder_ViewBinding<T extends VoteCommentHolder> implements Unbinder {
  protected T target;

  public VoteCommentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view type fails here, and the message names the field.
    target.rtEffect = finder.findRequiredViewAsType(source, R.id.rt_effect, "field 'rtEffect'", RatingBar.class);
    target.rtAttitude = finder.findRequiredViewAsType(source, R.id.rt_attitude, "field 'rtAttitude'", RatingBar.class);
    target.mPatientName = finder.findRequiredViewAsType(source, R.id.tv_patientName, "field 'mPatientName'", TextView.class);
    target.mDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rtEffect = null;
    target.rtAttitude = null;
    target.mPatientName = null;
    target.mDate = null;

    // Dropping the target marks the binding as used, which the null check above relies on.
    this.target = null;
  }
}
