/*
 * Looks up the back button, title, right-hand text and XRecyclerView of a HospitalIntroActivity by
 * id as soon as it is constructed. Binding fails if any id is missing or its view has another
 * type. unbind nulls those four fields and then the target, so calling it twice throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class HospitalIntroActivity_ViewBinding<T extends HospitalIntroActivity> implements Unbinder {
  protected T target;

  public HospitalIntroActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mRightText = finder.findRequiredViewAsType(source, R.id.tv_rightText, "field 'mRightText'", TextView.class);
    target.mDoctorList = finder.findRequiredViewAsType(source, R.id.xrv_doctorList, "field 'mDoctorList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mDoctorList = null;

    this.target = null;
  }
}
