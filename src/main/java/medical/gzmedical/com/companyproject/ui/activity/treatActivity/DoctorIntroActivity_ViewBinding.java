/*
 * Finds the four views of DoctorIntroActivity by id in source and stores them in the activity's
 * fields; unbind later sets those fields to null and releases the target.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class DoctorIntroActivity_ViewBinding<T extends DoctorIntroActivity> implements Unbinder {
  protected T target;

  public DoctorIntroActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find a view of the given type; the quoted field name labels the error
    // raised when a view is missing.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRightText = finder.findRequiredViewAsType(source, R.id.tv_rightText, "field 'mRightText'", TextView.class);
    target.mDoctorList = finder.findRequiredViewAsType(source, R.id.xrv_doctorList, "field 'mDoctorList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mDoctorList = null;

    this.target = null;
  }
}
