/*
 * Looks up four required views of the patient comment screen by id and stores them in the
 * activity's fields, then nulls the same fields on unbind so the activity no longer holds them.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class PatientCommentActivity_ViewBinding<T extends PatientCommentActivity> implements Unbinder {
  protected T target;

  public PatientCommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mCommentList = finder.findRequiredViewAsType(source, R.id.xrv_patientCommentList, "field 'mCommentList'", XRecyclerView.class);
    target.mCommentCount = finder.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'mCommentCount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Clearing target below makes a second unbind throw here, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mCommentList = null;
    target.mCommentCount = null;

    this.target = null;
  }
}
